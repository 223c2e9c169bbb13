/*
 * Creates and parses AEAD key protos on top of ProtoBase for the given key manager, and offers
 * static checks on tag size and key size.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class AeadKeyFactory
extends ProtoBase {
    public final AeadKeyManager keyManager;

    public AeadKeyFactory(AeadKeyManager keyManager, Class clazz) {
        super(clazz);
        this.keyManager = keyManager;
    }

    @Override
    public final ProtoMessage parseKeyFormat(ByteSequence bytes) {
        return AeadKeyFormat.parseFrom(bytes, ExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final Object createKey(ProtoMessage message) {
        // Every key gets version 0 and 32 fresh random bytes; no field of the format feeds into
        // the result.
        AeadKeyFormat keyFormat = (AeadKeyFormat)message;
        AeadKey.Builder builder = AeadKey.newBuilder();
        builder.setVersion(0);
        builder.setKeyValue(ByteSequence.copyFrom(RandomBytes.generate(32)));
        return builder.build();
    }

    @Override
    public final void validateKeyFormat(ProtoMessage message) {
        // Only the cast is checked here. A message of another type throws ClassCastException, and
        // any AeadKeyFormat passes.
        AeadKeyFormat keyFormat = (AeadKeyFormat)message;
    }

    /** AES-CMAC tags are 10 to 16 bytes. */
    public static void validateParams(AesCtrParams params) throws GeneralSecurityException {
        // Both bounds are inclusive, so 10 and 16 pass while 9 or 17 throw.
        if (params.getTagSize() < 10 || params.getTagSize() > 16) {
            throw new GeneralSecurityException("invalid tag size " + params.getTagSize());
        }
    }

    /** AES-CMAC keys are 32 bytes. */
    public static void validateKeySize(int keySize) throws GeneralSecurityException {
        if (keySize != 32) {
            throw new GeneralSecurityException("invalid key size " + keySize + "; only 32-byte keys are supported");
        }
    }
}
