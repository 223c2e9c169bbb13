package app.core;

/**
 * Adds a stored icon URL to an item's icons.
 */
public class IconHelper {
    /**
     * A null URL adds nothing. A stored URL always becomes a media_icon entry at level1.
     */
    public static void addIcon(IconEntry.Group icons, String iconUrl) {
        if (iconUrl != null) {
            icons.add(new IconEntry("media_icon", "level1", iconUrl));
        }
    }
}
