package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import java.security.SecureRandom;
import java.util.Random;

public class PrefsStore {
    /** A rate limiter's answer when its window held no valid value. */
    public static final Pair<String, Long> EMPTY = new Pair<>("", 0L);

    /** The current time in milliseconds, for the rate limiters kept in these preferences. */
    public interface Clock {
        long now();
    }

    /** Helpers of the rate limiters: their random source. */
    public static class Utils {
        public final Random random = new SecureRandom();

        public Random getRandom() {
            return random;
        }
    }

    public Clock clock = System::currentTimeMillis;
    public final Utils utils = new Utils();
    public SharedPreferences mainPrefs;
    public SharedPreferences oldPrefs;
    public SharedPreferences ttPrefs;

    public PrefsStore(Context context) {
        // oldPrefs stays null until getUid needs it.
        this.mainPrefs = context.getSharedPreferences(buildPrefsName(context, PrefResources.mob_sh_main), Context.MODE_PRIVATE);
        this.ttPrefs = context.getSharedPreferences(buildPrefsName(context, PrefResources.mob_sh_tt), Context.MODE_PRIVATE);
    }

    // Resource text plus the second package segment and the first letter of the third one
    public String buildPrefsName(Context context, int resId) {
        String base = ResourceStrings.getString(context, resId);
        // The package name needs at least three segments, or the indexing throws;
        // "com.example.app" gives base_example_a.
        String[] parts = context.getPackageName().split("\\.");
        return base + "_" + parts[1] + "_" + parts[2].substring(0, 1);
    }

    public String getUid() {
        String uid = this.mainPrefs.getString(this.buildPrefsName(BaseApplication.getInstance(), PrefResources.mob_sh_uid), "");
        if (TextUtils.isEmpty(uid)) {
            if (this.oldPrefs == null) {
                this.oldPrefs = BaseApplication.getInstance().getApplicationContext().getSharedPreferences(this.buildPrefsName(BaseApplication.getInstance(), PrefResources.mob_old_sh_main), Context.MODE_PRIVATE);
            }

            // Migrate the id from the old preferences file
            uid = this.oldPrefs.getString(ResourceStrings.getString(BaseApplication.getInstance(), PrefResources.mob_old_uid_key), "");
            // The migrated value is saved even when empty, so an empty result is read from the old
            // file again on the next call.
            this.saveUid(uid);
            return uid;
        } else {
            return uid;
        }
    }

    public SharedPreferences getTtPrefs() {
        return this.ttPrefs;
    }

    public void saveUid(String uid) {
        SharedPreferences.Editor editor = this.mainPrefs.edit();
        editor.putString(this.buildPrefsName(BaseApplication.getInstance(), PrefResources.mob_sh_uid), uid);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public void ensureInitialized() {
        if (mainPrefs == null) {
            throw new IllegalStateException("preferences not open");
        }
    }

    public SharedPreferences getPrefs() {
        return mainPrefs;
    }

    public Utils getUtils() {
        return utils;
    }

    public Clock getClock() {
        return clock;
    }
}
