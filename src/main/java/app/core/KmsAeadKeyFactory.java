package app.core;

/** Parses, validates and creates keys from their serialized format. */
public final class KmsAeadKeyFactory extends ProtoBase {
  public final ProtoKeyManager keyManager;

  /**
   * formatClass goes to ProtoBase; parseKeyFormat always yields a KeyFormat whatever is passed.
   */
  public KmsAeadKeyFactory(ProtoKeyManager keyManager, Class formatClass) {
    super(formatClass);
    this.keyManager = keyManager;
  }

  @Override
  public final ProtoMessage parseKeyFormat(ByteSequence serializedFormat) {
    // Parsed with an empty extension registry, so extensions are not recognized.
    return KeyFormat.parseFrom(serializedFormat, ExtensionRegistry.getEmptyRegistry());
  }

  @Override
  public final Object createKey(ProtoMessage message) {
    // The message must be a KeyFormat; any other type fails this cast.
    KeyFormat format = (KeyFormat) message;
    // Only the format and version are set; every other ProtoKey field keeps its builder default.
    ProtoKey.Builder builder = ProtoKey.newBuilder();

    builder.setFormat(format);
    // Every new key carries version 0 and embeds the given format unchanged.
    builder.setVersion(0);
    return builder.build();
  }

  @Override
  public final void validateKeyFormat(ProtoMessage message) {
    // Only the type of the format is checked.
    KeyFormat format = (KeyFormat) message;
  }
}
