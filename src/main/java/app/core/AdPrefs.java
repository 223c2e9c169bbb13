/*
 * Reads and writes each placement's times and counts in one private SharedPreferences file named
 * after the plugin, going through PrefStorage for every access.
 */
package app.core;

import android.content.Context;

/** The ad plugin's preferences: each placement's begin and show times and its request and show counts. */
public class AdPrefs {
    public final PrefStorage storage;

    public AdPrefs(Context context, String name) {
        storage = new PrefStorage(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public PrefStorage getStorage() {
        return storage;
    }

    /**
     * Begin and show times both use getLong(key), so only the caller's key keeps them apart:
     * passing the same key to both reads and writes one stored value.
     */
    public long loadBeginTime(String key) {
        return storage.getLong(key);
    }

    public void saveBeginTime(String key, long time) {
        storage.putLong(key, time);
    }

    public long loadShowTime(String key) {
        return storage.getLong(key);
    }

    public void saveShowTime(String key, long time) {
        storage.putLong(key, time);
    }

    /**
     * Request and show counts follow the same rule as the times, keyed only by what the caller
     * passes.
     */
    public int loadRequestCount(String key) {
        return storage.getInt(key);
    }

    public void saveRequestCount(String key, int count) {
        storage.putInt(key, count);
    }

    public int loadShowCount(String key) {
        return storage.getInt(key);
    }

    public void saveShowCount(String key, int count) {
        storage.putInt(key, count);
    }
}
