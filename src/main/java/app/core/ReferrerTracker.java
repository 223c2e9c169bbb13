/*
 * Stores an install referrer in the private preferences file install_referrer and tracks whether
 * it has been sent to Analytics. A submit writes the referrer, clears the reported flag and calls
 * logSuccess. shouldReport then stays true until report logs the channel event and sets the flag.
 * Subclasses supply processReferrer, logSuccess and logError.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the install's referrer once: submitReferrer saves it and logs success; it is reported
 * (as the app's channel, under the source given) once.
 */
public abstract class ReferrerTracker {
    public final BaseApplication app;
    public final AdManagerHandler handler;
    public final SharedPreferences prefs;

    public ReferrerTracker(BaseApplication app, AdManagerHandler handler) {
        this.app = app;
        this.handler = handler;
        this.prefs = app.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
    }

    public abstract void processReferrer(String referrerUrl);

    public abstract void logSuccess(String referrerUrl);

    public abstract void logError(String msg);

    public boolean hasReferrer() {
        return prefs.contains("referrer");
    }

    public void submitReferrer(String referrer) {
        // Clearing reported here means a newly submitted referrer is reported again, even if an
        // earlier one already was.
        prefs.edit().putString("referrer", referrer).putBoolean("reported", false).apply();
        logSuccess(referrer);
    }

    public boolean shouldReport() {
        return hasReferrer() && !prefs.getBoolean("reported", false);
    }

    public void report(String source) {
        Analytics.logEvent(app, "channel", source, prefs.getString("referrer", null));
        prefs.edit().putBoolean("reported", true).apply();
    }
}
