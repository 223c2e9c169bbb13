package app.core;

/** Gives an instance of T (the ad SDK's injected dependencies). */
public interface Provider<T> {
    T get();
}
