package app.core;

import java.security.GeneralSecurityException;

/**
 * The KMS AEAD key type. Its primitive would call a remote key management service, which does not
 * exist here, so it makes keys and reads them back but offers no primitive.
 */
public final class ProtoKeyManager extends PrimitiveKeyset {
    public ProtoKeyManager() {
        super(ProtoKey.class);
    }

    @Override
    public String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    @Override
    public KeyMaterial.Kind getKeyType() {
        // REMOTE because the key material stays in the KMS.
        return KeyMaterial.Kind.REMOTE;
    }

    @Override
    public ProtoMessage parseKey(ByteSequence serializedKey) {
        // validateKey casts to ProtoKey, which relies on this parse.
        return ProtoKey.parseFrom(serializedKey);
    }

    @Override
    public void validateKey(ProtoMessage key) throws GeneralSecurityException {
        // Only the version is checked, against 0; the format is not checked here.
        Validator.validateVersion(((ProtoKey) key).getVersion(), 0);
    }

    @Override
    public KmsAeadKeyFactory newKeyFactory() {
        return new KmsAeadKeyFactory(this, KeyFormat.class);
    }
}
