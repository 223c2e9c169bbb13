package app.core;

/** An action applied to one target. */
public interface ObjectAction {
    /**
     * The target arrives as Object, so callers and implementations must agree on its type.
     */
    void apply(Object target);
}
