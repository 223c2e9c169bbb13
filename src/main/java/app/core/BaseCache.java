package app.core;

/** Base of the Application's caches (StartupState, TaskCache); refreshIfDue clears them. */
public abstract class BaseCache {
    public void clear() {
    }
}
