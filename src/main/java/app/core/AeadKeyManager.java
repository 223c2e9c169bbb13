/*
 * Handles ChaCha20-Poly1305 keys: parseKey reads serialized bytes into an AeadKey, validateKey
 * accepts only version 0 with a 32-byte key value, and newKeyFactory builds an AeadKeyFactory over
 * this manager and the field-less AeadKeyFormat. The constructor pairs the AeadKey class with a
 * creator of ChaCha20Poly1305 primitives.
 */
package app.core;

import java.security.GeneralSecurityException;

/**
 * The ChaCha20-Poly1305 key type: 32-byte keys of version 0, made by AeadKeyFactory, whose primitive
 * (ChaCha20Poly1305) PrimitiveKeyCreator makes.
 */
public final class AeadKeyManager extends PrimitiveKeyset {
    public AeadKeyManager() {
        super(AeadKey.class, new PrimitiveKeyCreator(ChaCha20Poly1305.class));
    }

    @Override
    public String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }

    @Override
    public KeyMaterial.Kind getKeyType() {
        return KeyMaterial.Kind.SYMMETRIC;
    }

    @Override
    public ProtoMessage parseKey(ByteSequence serializedKey) {
        return AeadKey.parseFrom(serializedKey);
    }

    @Override
    public void validateKey(ProtoMessage key) throws GeneralSecurityException {
        AeadKey aeadKey = (AeadKey) key;
        Validator.validateVersion(aeadKey.getVersion(), 0);
        // Any other length, such as 16 or 0 bytes, is rejected here after the version check has
        // passed.
        if (aeadKey.getKeyValue().size() != 32) {
            throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public AeadKeyFactory newKeyFactory() {
        return new AeadKeyFactory(this, AeadKeyFormat.class);
    }
}
