package app.core;

/** A provider that builds its value from other providers. */
public interface Factory<T> extends Provider<T> {
}
