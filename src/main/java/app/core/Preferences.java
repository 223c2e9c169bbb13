/*
 * Reads and writes boolean flags in the "app_preferences" file; each getInstance call builds a new
 * wrapper over the SharedPreferences that Android keeps for that name.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's shared flags ("app_preferences"). */
public class Preferences {
    public final SharedPreferences prefs;

    public Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static Preferences getInstance() {
        return new Preferences(BaseApplication.getInstance().getSharedPreferences("app_preferences", Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // it sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }
}
