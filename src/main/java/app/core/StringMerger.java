package app.core;

/** Merges a stored string with a new one. */
public abstract class StringMerger {
    /**
     * Order matters: first is the stored string, second the new one.
     */
    public abstract String merge(String first, String second);
}
