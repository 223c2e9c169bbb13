package app.core;

/** The app's use session: when it began, how many screen starts it has seen, whether one is in front. */
public class SessionTracker {
    public static long sessionStart;
    public static int startCount;
    public static boolean resumed;

    /** A fresh start, or the first one, begins a new session. */
    public static synchronized void onStarted(boolean fresh) {
        // A startCount of 0 means no start yet, so the first start always stamps the session's
        // beginning.
        if (fresh || startCount == 0) {
            sessionStart = System.currentTimeMillis();
        }
        startCount++;
    }

    /**
     * A plain start continues the current session.
     */
    public static void onStarted() {
        onStarted(false);
    }

    public static synchronized void onResumed() {
        resumed = true;
    }

    public static synchronized void onStopped() {
        resumed = false;
    }
}
