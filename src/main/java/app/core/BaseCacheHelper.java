package app.core;

/** Base of the Application's cache directories helper (CacheDirectories). */
public abstract class BaseCacheHelper {
    /**
     * Holds the Application for subclasses.
     */
    public final BaseApplication application;

    public BaseCacheHelper(BaseApplication application) {
        this.application = application;
    }
}
