/*
 * Encrypts byte arrays with ChaCha20-Poly1305 under one fixed 32-byte key and packs everything a
 * receiver needs into a single array. Each call to encrypt draws a fresh nonce, authenticates the
 * associated data and writes the nonce, ciphertext and tag into one buffer, so a reader can split
 * the output at offset NONCE_SIZE.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * ChaCha20-Poly1305 AEAD (RFC 8439) with a 32-byte key; each output is a random 12-byte nonce
 * followed by the ciphertext and its 16-byte tag.
 */
public final class ChaCha20Poly1305 {
    /**
     * Size of the prefix that encrypt writes before the ciphertext.
     */
    public static final int NONCE_SIZE = 12;

    private final SecretKeySpec key;

    public ChaCha20Poly1305(byte[] key) throws InvalidKeyException {
        // Any other length fails at construction, so encrypt never sees a wrong-sized key.
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.key = new SecretKeySpec(key, "ChaCha20");
    }

    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // Each call draws a new nonce, because reusing a nonce under the same key breaks
        // ChaCha20-Poly1305's confidentiality and integrity.
        byte[] nonce = RandomBytes.generate(NONCE_SIZE);
        Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(nonce));
        // The associated data must be passed before doFinal; it is authenticated but not encrypted
        // or included in the output.
        cipher.updateAAD(associatedData);
        // For a 10-byte plaintext, getOutputSize gives 26 (the data plus the 16-byte tag), so the
        // output array is 38 bytes.
        byte[] output = new byte[NONCE_SIZE + cipher.getOutputSize(plaintext.length)];
        System.arraycopy(nonce, 0, output, 0, NONCE_SIZE);
        // Writes the ciphertext and tag straight after the nonce, filling the rest of the buffer.
        cipher.doFinal(plaintext, 0, plaintext.length, output, NONCE_SIZE);
        return output;
    }
}
