/*
 * Reads the width and height from the display metrics of the system Resources, so callers need no
 * Context.
 */
package app.core;

import android.content.res.Resources;

/** The screen's size in pixels. */
public class ScreenSize {
    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
