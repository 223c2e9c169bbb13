package app.core;

/**
 * Timeout flags in milliseconds, each with its key and fallback value.
 */
public final class TimeoutConfig {
    /** The default rendering timeout in milliseconds.  */
    public static ConfigFlag<Long> renderingTimeoutMs =
            ConfigFlag.define("gads:rendering:timeout_ms", 60000L);

    /**
     * The default ad loader timeout in milliseconds.
     */
    public static ConfigFlag<Long> adLoaderTimeoutMs =
            ConfigFlag.define("gads:ad_loader:timeout_ms", 60000L);

    /**
     * Default timeout for resolving futures.
     */
    public static ConfigFlag<Long> resolveFutureTimeoutMs =
            ConfigFlag.define("gads:resolve_future:default_timeout_ms", 30000L);
}
