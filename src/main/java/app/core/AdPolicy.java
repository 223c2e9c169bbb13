package app.core;

/** Whether an ad may show now. */
public interface AdPolicy {
    /**
     * True when an ad may be shown now.
     */
    boolean isAllowed();
}
