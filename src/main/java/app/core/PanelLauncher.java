/*
 * Starts the download screen with the chosen tab index in the EXTRA_TAB extra; openPrimary passes
 * 0 and openSecondary passes 1.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

/** Opens the download lists: primary the downloading one, secondary the downloaded one. */
public class PanelLauncher {
    public static final String EXTRA_TAB = "download_tab";

    public static void openPrimary(Context context) {
        open(context, 0);
    }

    public static void openSecondary(Context context) {
        open(context, 1);
    }

    public static void open(Context context, int tab) {
        Intent intent = new Intent(context, ActivityClasses.getDownloadActivity());
        intent.putExtra(EXTRA_TAB, tab);
        // NEW_TASK lets a context that is not an activity start the screen, and SINGLE_TOP reuses
        // the screen when it is already on top instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
