package app.core;

/** One element of a provided set, with its value. */
public class ModuleElement<T> {
    /**
     * The element's value, stored as given.
     */
    public final T value;

    public ModuleElement(T value) {
        this.value = value;
    }
}
