/*
 * Converts dp and sp to whole pixels using the display metrics of a Context or of the system, and
 * reports the screen size in pixels.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

/** dp to pixels and the screen size. */
public class DensityUtils {

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        // The result is rounded, not truncated. At density 2.75, 10 dp is 27.5, which becomes 28
        // px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        // Uses the system resources, so it needs no Context but ignores any Context-specific
        // configuration.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font-size setting, so text sizes follow it.
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
