/*
 * Handles a key format proto for key generation. It parses KeyFormat bytes, validates the params
 * and key size through AeadKeyFactory, and builds a version 0 GeneratedKey.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class KeyProtoAdapter extends ProtoBase {
    /**
     * Only the class is passed on; the keyFactory argument is not kept.
     */
    public KeyProtoAdapter(AeadKeyFactory keyFactory, Class aClass) {
        super(aClass);
    }

    @Override
    public final ProtoMessage parseKeyFormat(ByteSequence byteString) {
        return KeyFormat.parseFrom(byteString, ExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final Object createKey(ProtoMessage proto) {
        KeyFormat key = (KeyFormat) proto;
        GeneratedKey.Builder kpb = GeneratedKey.newBuilder();
        kpb.setVersion(0);
        // The key material is getKeySize() random bytes, so a size of 32 gives 32 bytes; the
        // params are copied from the format.
        kpb.setKeyValue(ByteSequence.copyFrom(RandomBytes.generate(key.getKeySize())));
        kpb.setParams(key.getParams());
        return kpb.build();
    }

    @Override
    public final void validateKeyFormat(ProtoMessage proto) throws GeneralSecurityException {
        KeyFormat key = (KeyFormat) proto;
        // Params are checked before the key size, and either check may throw
        // GeneralSecurityException.
        AeadKeyFactory.validateParams(key.getParams());
        AeadKeyFactory.validateKeySize(key.getKeySize());
    }
}
