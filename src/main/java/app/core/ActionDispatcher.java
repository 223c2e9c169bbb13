package app.core;

import android.content.Context;

/** What the floating download button does: it opens the downloading list. */
public class ActionDispatcher {

    /**
     * The source is not read; every caller opens the same list.
     */
    public static void dispatch(Context context, String source) {
        PanelLauncher.openPrimary(context);
    }
}
