package app.core;

import android.content.Context;

/** Whether the user was sent to the system's picture-in-picture settings to allow it, kept in the preferences. */
public class PipState {
    public static final String PREFS = "pip_state";

    public static void setEnabled(boolean enabled) {
        // Stored under key "enabled" in pip_state; apply() writes to disk in the background.
        BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply();
    }
}
