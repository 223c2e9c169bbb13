package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** One-time prompts: confirm(key) is true the first time a key is asked, then false for good. */
public class AlertHelper {
    public static final String PREFS = "alert_once";

    public static boolean confirm(int key) {
        SharedPreferences prefs = BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Keys are stored as their decimal text; for example, 7 is stored under "7".
        String name = String.valueOf(key);
        if (prefs.getBoolean(name, false)) {
            return false;
        }
        // apply() writes to disk later, but the in-memory prefs change at once, so the next call
        // already returns false.
        prefs.edit().putBoolean(name, true).apply();
        return true;
    }
}
