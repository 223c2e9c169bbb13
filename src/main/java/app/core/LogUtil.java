package app.core;

import android.util.Log;

/** Log calls of the media pieces. */
public final class LogUtil {
    private LogUtil() {
    }

    /**
     * Passes the tag and message to Log.w as they are.
     */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
