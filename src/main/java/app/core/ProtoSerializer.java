package app.core;

public final class ProtoSerializer extends ProtoBase {
  public ProtoSerializer(ProtoFactory keysetHandlerFactory, Class protoClass) {
    super(protoClass);
    this.factory = keysetHandlerFactory;
  }

  public final ProtoFactory factory;

  @Override
  public ProtoMessage buildDefault(ByteData params) {
    return KeyParams.parse(params, ExtensionTable.getEmpty());
  }

  @Override
  public Object fromProto(ProtoMessage kf) {
    KeyParams kFormat = (KeyParams) kf;
    KeyFormat.Builder builder = KeyFormat.newBuilder();

    builder.setParams(kFormat.getParams());
    builder.setKeyValue(ByteData.copyOf(RandomBytes.generate(kFormat.getKeySize())));
    builder.setVersion(0);
    return (KeyFormat) builder.build();
  }

  @Override
  public void storeValue(ProtoMessage kFormatProto) {
    KeyParams kFormat = (KeyParams) kFormatProto;
    KeySizeValidator.validate(kFormat.getKeySize());
    ProtoFactory.checkParams(factory, kFormat.getParams());
  }
}
