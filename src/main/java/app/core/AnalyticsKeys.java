package app.core;

/** Event names of the home screen and its bottom bar. */
public class AnalyticsKeys {
    /**
     * Category of every home-screen event.
     */
    public static final String CATEGORY_HOME = "home";
    public static final String ACTION_CLICK = "click";
    public static final String SCREEN = "screen";
    public static final String ACTION = "action";
    public static final String LEFT_PANEL_LABEL = "panel_left";
    public static final String RIGHT_PANEL_LABEL = "panel_right";
}
