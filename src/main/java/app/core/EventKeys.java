package app.core;

import com.vividapplab.browser.plus.R;

/** Event names of the install referrer and the popups; REFERRER is a string resource. */
public final class EventKeys {
    public static final String GROUP = "install";
    /**
     * A resource id, not the text; resolve it with getString before logging.
     */
    public static final int REFERRER = R.string.event_referrer;
    public static final String POPUP_CATEGORY = "popup";
    public static final String POPUP_ACTION = "show";
    public static final String POPUP_LABEL = "popup_show";
}
