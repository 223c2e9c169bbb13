package app.core;

/** A list row's content (see TypedItem). */
public interface ListEntry {
    /**
     * The row's content; its type depends on the row.
     */
    Object getData();
}
