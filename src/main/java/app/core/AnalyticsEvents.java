/*
 * Names of download-popup analytics events, with a logEvent that forwards straight to
 * Analytics.logEvent, so each event is logged as category/action/label.
 */
package app.core;

import android.content.Context;

/** Event names of the download popup; the _FORMAT ones take the page's name. */
public final class AnalyticsEvents {
    public static final String CATEGORY = "download_popup";
    public static final String ACTION_SHOW = "show";
    public static final String ACTION_CLICK = "click";
    public static final String LIST_SHOW = "list_show";
    /**
     * The _FORMAT strings are String.format patterns: formatting LIST_SHOW_FORMAT with "home"
     * gives "list_show_home".
     */
    public static final String LIST_SHOW_FORMAT = "list_show_%s";
    public static final String RESULT_SHOW = "result_show";
    public static final String RESULT_SHOW_FORMAT = "result_show_%s";
    public static final String ITEM_REFRESH = "item_refresh";
    public static final String ITEM_REFRESH_FORMAT = "item_refresh_%s";
    public static final String PLAY = "play";
    public static final String PLAY_FORMAT = "play_%s";
    public static final String DOWNLOAD = "download";
    public static final String DOWNLOAD_FORMAT = "download_%s";

    /**
     * Each argument may be text or an Integer string resource id, and Analytics.text resolves it.
     */
    public static void logEvent(Context context, Object category, Object action, Object label) {
        Analytics.logEvent(context, category, action, label);
    }
}
