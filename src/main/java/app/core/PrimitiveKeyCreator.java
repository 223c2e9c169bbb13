package app.core;

import java.security.InvalidKeyException;

public final class PrimitiveKeyCreator extends PrimitiveFactory {
  public PrimitiveKeyCreator(Class clazz) {
    super(clazz);
  }

  /**
   * The key must be an AeadKey; any other type throws ClassCastException.
   */
  @Override public final Object createPrimitive(Object key)
      throws InvalidKeyException {
    AeadKey aeadKey = (AeadKey) key;
    return new ChaCha20Poly1305(aeadKey.getKeyValue().toByteArray());
  }
}
