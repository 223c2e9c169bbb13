package app.core;

import android.util.Log;

/** Logs a placement's on/off switch as a cap reads it. */
public final class AdSwitchLogger {
    private AdSwitchLogger() {
    }

    public static void log(boolean enabled) {
        // Debug level under tag AdSwitch, e.g. "enabled=true".
        Log.d("AdSwitch", "enabled=" + enabled);
    }
}
