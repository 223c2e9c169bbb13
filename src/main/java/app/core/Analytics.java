package app.core;

import android.content.Context;
import android.util.Log;

/**
 * The app's analytics events: category, action and label, each a text or a string resource id.
 * No analytics service is linked into this build, so each event goes to the log under the tag
 * "Analytics" as "category/action/label".
 */
public final class Analytics {
    public static final String TAG = "Analytics";

    public static void logEvent(Context context, Object category, Object action, Object label) {
        // The three parts are joined by "/", for example "home/click/panel_left".
        Log.i(TAG, text(context, category) + "/" + text(context, action) + "/" + text(context, label));
    }

    /** An event whose label carries details (a result and its content). */
    public static void logEventDetail(Context context, Object category, Object action, Object label) {
        logEvent(context, category, action, label);
    }

    /**
     * Identical to logEvent; this form carries no separate value.
     */
    public static void logEventWithValue(Context context, Object category, Object action, Object label) {
        logEvent(context, category, action, label);
    }

    public static void logPageEvent(Context context, Object category, Object action, Object label) {
        logEvent(context, category, action, label);
    }

    public static void trackEvent(Context context, Object category, Object action, Object label) {
        logEvent(context, category, action, label);
    }

    public static String text(Context context, Object value) {
        // An Integer is taken as a string resource id.
        if (value instanceof Integer) {
            return StringResources.getString(context, (Integer) value);
        }
        // Anything else, null included, goes through String.valueOf, so null logs as "null".
        return String.valueOf(value);
    }
}
