/*
 * Fixed strings for player analytics events; Analytics.text passes String values through
 * unchanged, unlike Integer resource ids.
 */
package app.core;

/** Event names of the video player. */
public class AnalyticsConstants {
    public static final String CATEGORY = "player";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_VIDEO = "video";
    public static final String ACTION_PIP = "pip";
    public static final String LABEL_VIDEO_URL = "video_url";
}
