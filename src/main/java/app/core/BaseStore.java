package app.core;

/** Base of the Application's options (its second type parameter, AppOptions). */
public abstract class BaseStore {
}
