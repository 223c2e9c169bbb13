/*
 * Encrypts byte arrays with the per-thread Cipher from cipherThreadLocal under an AES key, and
 * returns a fresh random IV followed by the ciphertext. The constructor checks the key length and
 * the IV size against the cipher's block size. Each encrypt call draws a new IV, pads it to a full
 * block and re-initialises the thread's Cipher before writing.
 */
package app.core;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher implements Encrypter {
    public static final ThreadLocal<Cipher> cipherThreadLocal = new AesCtrCipherThreadLocal();
    public final SecretKeySpec keySpec;
    public final int blockSize;
    public final int ivSize;

    public AesCtrCipher(final byte[] key, int ivSize) throws GeneralSecurityException {
        Validator.validateKeySize(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
        this.blockSize = cipherThreadLocal.get().getBlockSize();
        // Accepts IV sizes from 12 bytes up to the block size; with a 16-byte block, 12 to 16 pass
        // and 8 fails.
        if (ivSize < 12 || ivSize > blockSize) {
            throw new GeneralSecurityException("invalid IV size");
        }
        this.ivSize = ivSize;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext) throws GeneralSecurityException {
        // Guards the int addition below, so that plaintext.length + ivSize cannot exceed
        // Integer.MAX_VALUE.
        if (plaintext.length > Integer.MAX_VALUE - ivSize) {
            throw new GeneralSecurityException(
                    "plaintext length can not exceed " + (Integer.MAX_VALUE - ivSize));
        }
        byte[] output = new byte[plaintext.length + ivSize];
        byte[] iv = RandomBytes.generate(ivSize);
        System.arraycopy(iv, 0, output, 0, ivSize);

        final int inputSize = plaintext.length;
        // Each thread reuses its own Cipher, and init below resets it with this call's IV.
        Cipher cipherInstance = cipherThreadLocal.get();

        // The IV fills the front of a block-sized array and the rest stays zero; a 12-byte IV
        // gives a 16-byte spec ending in four zero bytes.
        byte[] ivBytes = new byte[blockSize];
        System.arraycopy(iv, 0/*srcPos*/, ivBytes, 0/*destPos*/, ivSize);
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        cipherInstance.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

        // Ciphertext is written just after the IV, and must be exactly as long as the input,
        // because output was sized for that.
        if (cipherInstance.doFinal(plaintext, 0/*inputOffset*/, inputSize,
                /* output= */ output, ivSize/*outputOffset*/) != inputSize) {
            throw new GeneralSecurityException("stored output's length does not match input's length");
        }
        return output;
    }
}
