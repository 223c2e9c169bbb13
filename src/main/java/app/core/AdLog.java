/*
 * Writes debug and warning lines under one fixed tag, so filtering the log on "Ads" shows both
 * levels.
 */
package app.core;

import android.util.Log;

/** The ad layer's log (tag "Ads"). */
public final class AdLog {
    public static final String TAG = "Ads";

    private AdLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
