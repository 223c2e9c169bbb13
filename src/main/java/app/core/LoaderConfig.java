package app.core;

/** How often a scheduled cache loader refreshes, in milliseconds. */
public class LoaderConfig {
    public final long refreshMillis;

    /**
     * Stored as given; zero and negative values are not checked here.
     */
    public LoaderConfig(long refreshMillis) {
        this.refreshMillis = refreshMillis;
    }
}
