/*
 * Parses, validates and fills AES-CTR key formats: parseKeyFormat reads bytes with an empty
 * extension registry, validateKeyFormat checks the key size and the IV params, and createKey
 * returns a version-0 KeyFormat that carries the format's params.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class AesCtrKeyFactory extends ProtoBase {
  public AesCtrKeyFactory(AesCtrKeyManager keyManager, Class formatClass) {
    super(formatClass);
    this.keyManager = keyManager;
  }

  public final AesCtrKeyManager keyManager;

  @Override
  public ProtoMessage parseKeyFormat(ByteSequence serializedFormat) {
    return AesCtrKeyFormat.parse(serializedFormat, ExtensionRegistry.getEmptyRegistry());
  }

  @Override
  public Object createKey(ProtoMessage message) {
    AesCtrKeyFormat format = (AesCtrKeyFormat) message;
    KeyFormat.Builder builder = KeyFormat.newBuilder();

    builder.setParams(format.getParams());
    // The key length is exactly the format's key size, so a size of 16 yields 16 fresh random
    // bytes.
    builder.setKeyValue(ByteSequence.copyFrom(RandomBytes.generate(format.getKeySize())));
    builder.setVersion(0);
    return builder.build();
  }

  @Override
  public void validateKeyFormat(ProtoMessage message) throws GeneralSecurityException {
    AesCtrKeyFormat format = (AesCtrKeyFormat) message;
    Validator.validateKeySize(format.getKeySize());
    AesCtrKeyManager.validateIvSize(format.getParams());
  }
}
