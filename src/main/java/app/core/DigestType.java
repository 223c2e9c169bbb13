package app.core;

/**
 * Hash functions a key can name.
 */
public enum DigestType {
    /**
     * The order fixes each constant's ordinal; reordering changes any value derived from it.
     */
    SHA1,
    SHA256,
    SHA512
}
