package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own preferences file. */
public class PreferenceStore extends BaseContract {
    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** The first-run guide is due until it has been left once. */
    public boolean isShowGuide() {
        return prefs.getBoolean("show_guide", true);
    }

    public void setShowGuide(boolean show) {
        prefs.edit().putBoolean("show_guide", show).apply();
    }

    /**
     * Both this flag and the panel flag read true until stored otherwise.
     */
    public boolean isFullVersion() {
        return prefs.getBoolean("full_version", true);
    }

    public boolean isPanelEnabled() {
        return prefs.getBoolean("panel_enabled", true);
    }

    /** Counts an event the app remembers (such as "tutorial_download"). */
    public void logEvent(String event) {
        // The key is "event_" plus the name, so tutorial_download counts under
        // event_tutorial_download, starting from 0.
        prefs.edit().putInt("event_" + event, getEventCount(event) + 1).apply();
    }

    public int getEventCount(String event) {
        return prefs.getInt("event_" + event, 0);
    }
}
