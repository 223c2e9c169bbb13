package app.core;

/** Keeps an item's icon in its extras under "media_icon". */
public class MediaIconStore {
    public static void setIcon(MediaInfo info, String path) {
        // A null info is ignored; a new path replaces the earlier icon.
        if (info != null) {
            info.put("media_icon", path);
        }
    }
}
