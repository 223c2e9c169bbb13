package app.core;

import java.util.HashMap;
import java.util.Map;

/** Named extras of an item, such as its icon ("media_icon"). */
public class MediaInfo {
    public final Map<String, String> values = new HashMap<>();

    /**
     * Returns null for a missing key.
     */
    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
