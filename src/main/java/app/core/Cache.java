package app.core;

/** A cache the app can empty. */
public interface Cache {
    /**
     * Empties this cache; what its contents are is up to each implementation.
     */
    void clear();
}
