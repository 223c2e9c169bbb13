/*
 * Creates a JCE Cipher for a transformation string, using the given provider when one is passed
 * and otherwise the default provider lookup of Cipher.getInstance.
 */
package app.core;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class DefaultCipherFactory implements CipherFactory {
    @Override
    public final Object getCipher(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (provider == null) {
            return Cipher.getInstance(transformation);
        } else {
            return Cipher.getInstance(transformation, provider);
        }
    }

}
