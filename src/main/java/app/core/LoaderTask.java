package app.core;

/** A task that loads the value for key K. */
public interface LoaderTask<K, V> {
}
