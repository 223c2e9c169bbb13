package app.core;

import java.security.GeneralSecurityException;

public final class ProtoSerializer extends ProtoBase {
  public ProtoSerializer(ProtoFactory keysetHandlerFactory, Class protoClass) {
    super(protoClass);
    this.factory = keysetHandlerFactory;
  }

  public final ProtoFactory factory;

  @Override
  public ProtoMessage parseKeyFormat(ByteSequence params) {
    return KeyParams.parse(params, ExtensionRegistry.getEmptyRegistry());
  }

  @Override
  public Object createKey(ProtoMessage kf) {
    KeyParams kFormat = (KeyParams) kf;
    KeyFormat.Builder builder = KeyFormat.newBuilder();

    builder.setParams(kFormat.getParams());
    builder.setKeyValue(ByteSequence.copyFrom(RandomBytes.generate(kFormat.getKeySize())));
    builder.setVersion(0);
    return (KeyFormat) builder.build();
  }

  @Override
  public void validateKeyFormat(ProtoMessage kFormatProto) throws GeneralSecurityException {
    KeyParams kFormat = (KeyParams) kFormatProto;
    Validator.validateKeySize(kFormat.getKeySize());
    ProtoFactory.validateIvSize(kFormat.getParams());
  }
}
