package app.core;

/** Starts the analytics SDK once with its keys; later calls keep the first keys. */
public final class SdkInitializer {
    public static SdkParams params;

    public static synchronized void init(SdkParams sdkParams) {
        // A null argument leaves params null, so a later call can still set it.
        if (params == null) {
            params = sdkParams;
        }
    }
}
