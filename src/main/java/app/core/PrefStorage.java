package app.core;

import android.content.SharedPreferences;

/** Numbers kept by key in one preferences file; a missing key reads as 0. */
public class PrefStorage {
    public final SharedPreferences prefs;

    public PrefStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        // apply() writes asynchronously, but a read right after it already sees the new value.
        prefs.edit().putLong(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
