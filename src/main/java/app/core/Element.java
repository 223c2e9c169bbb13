package app.core;

/** A named element that a Selector can match. */
public interface Element {
    /**
     * The name a Selector matches against.
     */
    String getName();
}
