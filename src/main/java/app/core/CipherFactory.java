package app.core;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/**
 * Makes a Cipher for a transformation, from the given provider or, when it is null, from the first
 * that has it.
 */
public interface CipherFactory {
    /**
     * A null provider is allowed; the result is typed Object, not Cipher.
     */
    Object getCipher(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
