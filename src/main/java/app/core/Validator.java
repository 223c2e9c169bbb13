package app.core;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Checks shared by the key types: key versions and AES key sizes (the tree also calls the size check
 * AesKeySizes.validate and KeySizeValidator.validate).
 */
public final class Validator {
    private Validator() {
    }

    public static void validateVersion(int candidate, int maxExpected) throws GeneralSecurityException {
        // Both bounds count: maxExpected 0 accepts only version 0.
        if (candidate < 0 || candidate > maxExpected) {
            throw new GeneralSecurityException("key has version " + candidate
                    + "; only keys with version in range [0.." + maxExpected + "] are supported");
        }
    }

    /** AES keys are 16 or 32 bytes. */
    public static void validateKeySize(int sizeInBytes) throws InvalidAlgorithmParameterException {
        // 16 bytes is AES-128, 32 bytes AES-256; 24 bytes is rejected.
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw new InvalidAlgorithmParameterException("invalid key size " + sizeInBytes + "; only 128-bit and 256-bit AES keys are supported");
        }
    }
}
