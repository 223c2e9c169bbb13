package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's caches (StartupState, TaskCache, DataRepository): objects kept by name until
 * clear(); BaseApplication.refreshIfDue clears the Application's one.
 */
public abstract class BaseCache {
    /**
     * Not synchronized; clear drops every entry at once.
     */
    public final Map<String, Object> items = new HashMap<>();

    public void clear() {
        items.clear();
    }
}
