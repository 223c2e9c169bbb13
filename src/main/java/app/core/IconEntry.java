/*
 * Holds icon URLs tagged by type and level; a Group holds one item's icons, and find scans them in
 * order and returns the first entry whose type and level both equal the arguments, or null.
 */
package app.core;

import java.util.ArrayList;

/**
 * An icon URL of a given type and level.
 */
public class IconEntry {
    public final String type;
    public final String level;
    public final String url;

    public IconEntry(String type, String level, String url) {
        this.type = type;
        this.level = level;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The icons of one item. */
    public static class Group extends ArrayList<IconEntry> {
        public IconEntry find(String type, String level) {
            for (IconEntry entry : this) {
                if (entry.type.equals(type) && entry.level.equals(level)) {
                    return entry;
                }
            }
            return null;
        }
    }
}
