package app.core;

/** Base of the Application's preference store (its seventh type parameter, PreferenceStore). */
public abstract class BaseContract {
}
