package app.core;

/** Analytics event names of the history list and the ad caps. */
public final class EventNames {
    public static final String CATEGORY = "history";
    public static final String ACTION_CLICK = "click";
    public static final String LABEL_OPEN = "open";
    public static final String LABEL_DELETE = "delete";
    public static final String AD_CATEGORY = "ad";
    public static final String AD_LIMIT_ACTION = "limit";

    /**
     * No instances; the class only holds constants.
     */
    private EventNames() {
    }
}
