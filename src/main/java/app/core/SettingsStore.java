/*
 * Wraps one boolean preference under a fixed key. isEnabled reads it, defaulting to false, and
 * writes go through an Editor from edit that is bound to this store's prefs and key.
 */
package app.core;

import android.content.SharedPreferences;

/** One stored on/off setting; changes go through its editor (edit). */
public class SettingsStore {
    public final SharedPreferences prefs;
    public final String key;

    public SettingsStore(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public boolean isEnabled() {
        return prefs.getBoolean(key, false);
    }

    public static Editor edit(SettingsStore store) {
        return store.new Editor();
    }

    public final class Editor {
        public void setEnabled(boolean enabled) {
            // apply updates the in-memory value at once and writes it to disk in the background.
            prefs.edit().putBoolean(key, enabled).apply();
        }
    }
}
