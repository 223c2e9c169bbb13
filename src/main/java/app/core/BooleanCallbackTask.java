package app.core;

/** A task for key K whose callback reports true or false. */
public interface BooleanCallbackTask<K, V> {
}
