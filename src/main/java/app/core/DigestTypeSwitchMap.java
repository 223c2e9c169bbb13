/*
 * Builds a table indexed by DigestType ordinal holding case numbers 1, 2 and 3 for SHA1, SHA256
 * and SHA512; other ordinals stay 0, and a missing constant is skipped.
 */
package app.core;

/**
 * Maps DigestType ordinals to switch case numbers.
 */
public final class DigestTypeSwitchMap {
    public static final int[] ORDINAL_MAP = new int[DigestType.values().length];

    static {
        try {
            ORDINAL_MAP[DigestType.SHA1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[DigestType.SHA256.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[DigestType.SHA512.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
