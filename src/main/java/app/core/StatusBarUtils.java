/*
 * Sets the status bar colour from API 21 on. Gives a view room for the system bars by letting it
 * fit system windows.
 */
package app.core;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/** The status bar's colour, and room for it above a screen's content. */
public class StatusBarUtils {

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Below API 21 the call does nothing.
        if (isSupported()) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void setStatusBarBackground(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static void addStatusBarPadding(View view) {
        view.setFitsSystemWindows(true);
    }
}
