package app.core;

/** Whether the app's debug tools are on. */
public final class DebugSettings {
    /**
     * Static, so it is shared by the whole process and starts off.
     */
    public static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
