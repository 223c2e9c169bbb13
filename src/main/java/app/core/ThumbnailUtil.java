package app.core;

/** A video's thumbnail: the icon kept in its extras ("media_icon"), or null. */
public class ThumbnailUtil {

    public static String getThumbnailUrl(HistoryItem item) {
        // Null both when there are no extras and when the icon key is absent.
        return item.getMediaInfo() == null ? null : item.getMediaInfo().get("media_icon");
    }
}
