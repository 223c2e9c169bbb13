/*
 * Reads the user id from PrefsStore, the ANDROID_ID secure setting and the installer package name
 * on the first call to each getter, and keeps each in a field. clear empties them so the next call
 * reads again.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;

/**
 * The ids this start of the app works with, read once and kept until refreshIfDue clears them.
 */
public class StartupState extends BaseCache {
    public final Context context;
    public String userId;
    public String deviceId;
    public String installSource;

    public StartupState(Context context) {
        this.context = context;
    }

    public synchronized String getUserId() {
        // A null field means unread, so a source that yields null is read again on each call.
        // Synchronized keeps two first calls from both reading.
        if (userId == null) {
            userId = new PrefsStore(context).getUid();
        }
        return userId;
    }

    public synchronized String getDeviceId() {
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    public synchronized String getInstallSource() {
        if (installSource == null) {
            installSource = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        }
        return installSource;
    }

    @Override
    public synchronized void clear() {
        super.clear();
        userId = null;
        deviceId = null;
        installSource = null;
    }
}
