/*
 * Checks and builds symmetric AES-CTR keys. Serialized keys are parsed into KeyFormat messages,
 * and validateKey checks their version, key length and IV size. New keys come from an
 * AesCtrKeyFactory bound to this manager. The superclass receives the KeyFormat class and a cipher
 * factory for Encrypter primitives.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class AesCtrKeyManager extends PrimitiveKeyset {
    public AesCtrKeyManager() {
        super(KeyFormat.class, new AesCtrCipherFactory(Encrypter.class));
    }

    /**
     * Accepts IV sizes from 12 to 16 inclusive. For example, 12 and 16 pass, while 11 or 17
     * throws.
     */
    public static void validateIvSize(AesCtrParams params) throws GeneralSecurityException {
        if (params.getIvSize() < 12 || params.getIvSize() > 16) {
            throw new GeneralSecurityException("invalid IV size");
        }
    }

    @Override
    public final KeyMaterial.Kind getKeyType() {
        return KeyMaterial.Kind.SYMMETRIC;
    }

    @Override
    public final String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.AesCtrKey";
    }

    @Override
    public final ProtoMessage parseKey(ByteSequence serializedKey) {
        return KeyFormat.parseFrom(serializedKey, ExtensionRegistry.getGlobalInstance());
    }

    @Override
    public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
        // The cast throws ClassCastException if the message is not a KeyFormat, before any check
        // runs.
        KeyFormat keyFormat = (KeyFormat) key;
        Validator.validateVersion(keyFormat.getVersion(), 0);
        Validator.validateKeySize(keyFormat.getKeyValue().size());
        validateIvSize(keyFormat.getParams());
    }

    @Override
    public final ProtoBase<AesCtrKeyFormat, KeyFormat> newKeyFactory() {
        return new AesCtrKeyFactory(this, AesCtrKeyFormat.class);
    }
}
