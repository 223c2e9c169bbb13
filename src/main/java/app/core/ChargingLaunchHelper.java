package app.core;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** How the charging screen opens: when the charger opened it, it shows over the lock screen and wakes the display. */
public class ChargingLaunchHelper {
    public static void handleLaunch(Activity activity, boolean byCharger) {
        // Opened any other way, the screen keeps the normal lock-screen behaviour.
        if (!byCharger) {
            return;
        }
        // Android 8.1 added activity methods for this; older versions need the window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }
}
