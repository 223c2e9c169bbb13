package app.core;

/** Process-wide state of the app's screens. */
public final class AppState {
    /**
     * Only activityCount's accessors lock on the class; the other two fields are written without
     * the lock.
     */
    public static int activityCount;
    public static boolean leftApp;
    public static boolean interactive;

    public static synchronized int getActivityCount() {
        return activityCount;
    }

    public static synchronized void setActivityCount(int count) {
        activityCount = count;
    }

    /** The user left the app (e.g. to share). */
    public static void setLeftApp(boolean left) {
        leftApp = left;
    }

    /** The screen is on with none of the app's Activities in front. */
    public static void setInteractive(boolean value) {
        interactive = value;
    }
}
