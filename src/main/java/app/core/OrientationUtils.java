package app.core;

import android.content.res.Configuration;

/**
 * The screen orientation as the video player lays itself out: landscape, or the upright full-width
 * layout (isFullscreen) in every other orientation.
 */
public class OrientationUtils {
    public static boolean isLandscape() {
        return BaseApplication.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Every orientation that is not landscape counts as fullscreen, including an undefined one.
     */
    public static boolean isFullscreen() {
        return !isLandscape();
    }
}
