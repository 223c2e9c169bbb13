package app.core;

import java.security.SecureRandom;

/**
 * Random bytes for keys and IVs.
 */
public final class RandomBytes {
    private RandomBytes() {
    }

    public static byte[] generate(int size) {
        byte[] bytes = new byte[size];
        // A negative size throws; a size of zero gives an empty array.
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
