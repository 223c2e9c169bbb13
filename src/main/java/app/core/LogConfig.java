package app.core;

/** The log level of the app's own logging (MainActivity2 sets it before start-up). */
public final class LogConfig {
    /**
     * One value for the whole process; the last setLevel wins.
     */
    public static int level;

    public static void setLevel(int value) {
        level = value;
    }
}
