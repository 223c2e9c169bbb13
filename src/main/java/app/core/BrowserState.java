package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The item types the search index groups its items by: saved sites (primary), web pages, the
 * groups H, I and J, and one type per download group, found by its key (its detail URL).
 */
public class BrowserState {
    /**
     * Each type is made once, so the getters always return the same instance.
     */
    public final ItemType primaryType = new ItemType();
    public final WebPageType webPageType = new WebPageType();
    public final ItemType groupHType = new ItemType();
    public final ItemType groupIType = new ItemType();
    public final ItemType groupJType = new ItemType();
    public final Map<String, ItemType> itemsByKey = new HashMap<>();

    public ItemType getPrimaryType() {
        return primaryType;
    }

    public WebPageType getWebPageType() {
        return webPageType;
    }

    public ItemType getGroupHType() {
        return groupHType;
    }

    public ItemType getGroupIType() {
        return groupIType;
    }

    public ItemType getGroupJType() {
        return groupJType;
    }

    /** The type of the group with that key; the first request creates it. */
    public synchronized ItemType findItem(String key) {
        ItemType type = itemsByKey.get(key);
        if (type == null) {
            type = new ItemType();
            itemsByKey.put(key, type);
        }
        return type;
    }
}
