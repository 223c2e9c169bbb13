package app.core;

import java.security.InvalidKeyException;

public final class PrimitiveKeyCreator extends PrimitiveFactory {
  public PrimitiveKeyCreator(Class clazz) {
    super(clazz);
  }

  /**
   * The request must be a KeyRequest; any other type throws ClassCastException.
   */
  @Override public final Object createPrimitive(Object request)
      throws InvalidKeyException {
    AeadKey keyRequest = ((AeadKey) request);
    return new ChaCha20Poly1305(keyRequest.getKeyValue().toByteArray());
  }
}
