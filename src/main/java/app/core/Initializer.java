package app.core;

/**
 * Marks a class that sets up values of type T; it declares no members.
 */
public interface Initializer<T> {
}
