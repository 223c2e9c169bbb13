package app.core;

/** Gives a value when asked. */
public interface LazyProvider<T> {
    /**
     * No caching or threading rule is set here; each implementation decides.
     */
    T get();
}
