/*
 * Reads system bar sizes and flags from the platform's own resources and from the activity's
 * window.
 */
package app.core;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

/** The system bars: their heights and whether they show. */
public class SystemBars {
    public static int getStatusBarHeight() {
        return dimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return dimen("navigation_bar_height");
    }

    public static boolean hasNavigationBar(Activity activity) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // An id of 0 means the platform has no such setting, which reads as no navigation bar.
        return id != 0 && res.getBoolean(id);
    }

    public static boolean isStatusBarHidden(Activity activity) {
        // The status bar counts as hidden when the window has FLAG_FULLSCREEN.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static int dimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        // Looks the name up among the platform's dimensions and returns 0 when there is none.
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
