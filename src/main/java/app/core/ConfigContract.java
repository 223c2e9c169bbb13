package app.core;

/** A config that names its own type. */
public interface ConfigContract<T> {
}
