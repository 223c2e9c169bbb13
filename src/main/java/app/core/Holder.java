package app.core;

/** Holds one value. */
public class Holder<T> {
    /**
     * The reference is final, but the held object itself may still change.
     */
    public final T value;

    public Holder(T value) {
        this.value = value;
    }
}
