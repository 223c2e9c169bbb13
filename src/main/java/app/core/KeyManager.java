package app.core;

public final class KeyManager
extends ProtoBase {
    public final AeadKeyManager factory;

    public KeyManager(AeadKeyManager aeadKeyManager, Class clazz) {
        super(clazz);
        this.factory = aeadKeyManager;
    }

    @Override
    public final ProtoMessage parseKeyFormat(ProtoBytes bytes) {
        return AeadKeyFormat.parseFrom(bytes, ProtoRegistry.getEmptyRegistry());
    }

    @Override
    public final Object createKey(ProtoMessage message) {
        AeadKeyFormat keyFormat = (AeadKeyFormat)message;
        AeadKey.Builder builder = AeadKey.newBuilder();
        builder.setVersion(0);
        builder.setKeyValue(ProtoBytes.copyFrom(RandomBytes.generate(32)));
        return (AeadKey)builder.build();
    }

    @Override
    public final void validateKeyFormat(ProtoMessage message) {
        AeadKeyFormat keyFormat = (AeadKeyFormat)message;
    }
}
