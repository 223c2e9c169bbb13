package app.core;

/** What is known of a cached item: when it expires, in epoch seconds. */
public final class CacheInfo {
    /**
     * Epoch seconds, not milliseconds, so compare it with the clock divided by 1000.
     */
    public final long expiresAt;

    public CacheInfo(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
