package app.core;

/** Whether a feedback mail has been started and not yet followed up. */
public class FeedbackTracker {
    /**
     * Static and not synchronized; it lives in memory only and is lost with the process.
     */
    public static boolean pending;

    public static void setPending(boolean isPending) {
        pending = isPending;
    }

    public static boolean isPending() {
        return pending;
    }
}
