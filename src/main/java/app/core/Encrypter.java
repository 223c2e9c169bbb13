package app.core;

import java.security.GeneralSecurityException;

/**
 * A primitive that encrypts a whole plaintext at once.
 */
public interface Encrypter {
    /**
     * Takes the whole plaintext in one call; a failure throws GeneralSecurityException.
     */
    byte[] encrypt(byte[] plaintext) throws GeneralSecurityException;
}
