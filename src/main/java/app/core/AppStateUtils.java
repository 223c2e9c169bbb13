package app.core;

import android.content.Context;

/** The app is in the background while none of its activities is started. */
public final class AppStateUtils {
    private AppStateUtils() {
    }

    public static boolean isInBackground(Context context) {
        // Only the count decides, so zero started activities means the app is in the background.
        return AppState.getActivityCount() == 0;
    }
}
