/*
 * Adds the icon mode to StatusBarUtils. applyWindowInsets and isTranslucent only pass on to
 * addStatusBarPadding and isSupported.
 */
package app.core;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/** StatusBarUtils with the status bar's icon mode: 0 light icons (dark bar), else dark icons. */
public class StatusBarHelper extends StatusBarUtils {
    public static void setMode(Activity activity, int mode) {
        // Light status bar icons need API 23, so older versions and a null activity are left
        // unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes and other flags are kept: mode 0 clears it, and
        // any other value, such as 1, sets it.
        decor.setSystemUiVisibility(mode == 0 ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void applyWindowInsets(View view) {
        addStatusBarPadding(view);
    }

    public static boolean isTranslucent() {
        return isSupported();
    }
}
