package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps the install's attributed campaign once: saveCampaign completes the tracking, logs
 * success for a campaign or an error when none was found; a found campaign is reported (as the
 * app's channel, under the source given) once.
 */
public abstract class BaseAttributionTracker {
    /**
     * Group 1 is the name: letters, digits, dots and hyphens. For example, "33b27871_spring.ad-1"
     * gives "spring.ad-1".
     */
    public static final Pattern CUSTOM_CAMPAIGN = Pattern.compile("33b27871_([A-Za-z0-9.-]+)");
    public final BaseApplication app;
    public final AdManagerHandler adManager;
    public final SharedPreferences prefs;

    public BaseAttributionTracker(BaseApplication app, AdManagerHandler adManager) {
        this.app = app;
        this.adManager = adManager;
        this.prefs = app.getSharedPreferences("attribution", Context.MODE_PRIVATE);
    }

    public abstract void onAttributionSuccess(String campaign);

    public abstract void onAttributionError(String error);

    public boolean isCompleted() {
        return prefs.getBoolean("completed", false);
    }

    public void saveCampaign(String campaign) {
        boolean found = campaign != null && !campaign.isEmpty();
        // completed is set in both cases. An empty or null campaign is stored as null, which
        // removes the key, so shouldReport stays false.
        prefs.edit().putBoolean("completed", true).putString("campaign", found ? campaign : null).apply();
        if (found) {
            onAttributionSuccess(campaign);
        } else {
            onAttributionError("campaign not found");
        }
    }

    public boolean shouldReport() {
        // True only while a stored campaign has not been reported; reportChannel sets reported, so
        // this reports at most once.
        return prefs.getString("campaign", null) != null && !prefs.getBoolean("reported", false);
    }

    public void reportChannel(String source) {
        Analytics.logEvent(app, "channel", source, prefs.getString("campaign", null));
        prefs.edit().putBoolean("reported", true).apply();
    }

    /** A marked campaign ("33b27871_name") anywhere in the raw text: its name, or null. */
    public String findCustomCampaign(String text) {
        // Uses find rather than matches, so the mark may sit anywhere in the text; the first match
        // wins.
        Matcher matcher = CUSTOM_CAMPAIGN.matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }
}
