package app.core;

import java.security.GeneralSecurityException;

/**
 * Public-key encryption: only the holder of the matching private key can open the result; the
 * context info is bound to it.
 */
public interface HybridEncrypter {
    /**
     * Returns the ciphertext; opening it needs the same contextInfo that was given here.
     */
    byte[] encrypt(byte[] plaintext, byte[] contextInfo) throws GeneralSecurityException;
}
