package app.core;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** Full-screen lock-screen style: the screen is kept on for the given number of seconds, then left to the system timeout. */
public class ScreenStyle {
    public static void apply(Activity activity, int keepOnSeconds) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The delay is keepOnSeconds * 1000L in a long, e.g. 30 gives 30000 ms. FLAG_FULLSCREEN is
        // never cleared here.
        window.getDecorView().postDelayed(
                () -> window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON), keepOnSeconds * 1000L);
    }
}
