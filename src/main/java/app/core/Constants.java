/*
 * Shared event keys and values kept in one place, so each event is spelled the same wherever it is
 * used.
 */
package app.core;

import com.vividapplab.browser.plus.R;

/** Event names of attribution, updates, gifts and the playlist; the resource ones are string ids. */
public final class Constants {
    public static final String EVENT_ATTRIBUTION = "install";
    /**
     * This is a resource id, not text, so it must be resolved through the app's resources before
     * it is used as a name.
     */
    public static final int KEY_ATTRIBUTION = R.string.event_attribution;
    public static final String ACTION = "action";
    public static final String POPUPS = "popups";
    public static final String UPDATES_NOTIFICATION = "updates_notification";
    public static final String EVENT_GIFT = "gift";
    public static final String KEY_GIFT_ACTION = "gift_action";
    public static final String VALUE_GIFT_RETRY = "gift_retry";
    public static final String CATEGORY_PLAYLIST = "playlist";
    /**
     * ACTION_PLAY and LABEL_PLAY hold the same text but fill different slots of an event.
     */
    public static final String ACTION_PLAY = "play";
    public static final String LABEL_PLAY = "play";
    /**
     * Also a string resource id that must be resolved before use.
     */
    public static final int PLAY_NAME_FORMAT = R.string.event_play_name;
}
