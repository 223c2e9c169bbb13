package app.core;

/** Parses, validates and creates keys from their serialized format. */
public final class ProtoSerializer2 extends ProtoBase {
  public final ProtoKeyManager protoFactory;

  public ProtoSerializer2(ProtoKeyManager protoFactory, Class clazz) {
    super(clazz);
    this.protoFactory = protoFactory;
  }

  @Override
  public final ProtoMessage parseKeyFormat(ByteSequence byteString) {
    // Parsed with an empty extension registry, so extensions are not recognized.
    return KeyFormat.parseFrom(byteString, ExtensionRegistry.getEmptyRegistry());
  }

  @Override
  public final Object createKey(ProtoMessage message) {
    // The message must be a KeyFormat; any other type fails this cast.
    KeyFormat key = (KeyFormat) message;
    ProtoKey.Builder keyValBuilder = ProtoKey.newBuilder();

    keyValBuilder.setFormat(key);
    // Every new key carries version 0 and embeds the given format unchanged.
    keyValBuilder.setVersion(0);
    return keyValBuilder.build();
  }

  @Override
  public final void validateKeyFormat(ProtoMessage message) {
    // Only the type of the format is checked.
    KeyFormat key = (KeyFormat) message;
  }
}
