/*
 * Builds an AesCtrCipher from a key object cast to KeyFormat, using that key's bytes and the IV
 * size from its params.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class AesCtrCipherFactory extends PrimitiveFactory {
    public AesCtrCipherFactory(Class cls) {
        super(cls);
    }

    @Override
    public final Object createPrimitive(Object key) throws GeneralSecurityException {
        KeyFormat keyFormat = (KeyFormat) key;
        return new AesCtrCipher(keyFormat.getKeyValue().toByteArray(), keyFormat.getParams().getIvSize());
    }
}
