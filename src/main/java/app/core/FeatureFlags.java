package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored switches and lists (preferences file "feature_flags"); here the stored site
 * list that LocalVideoService.getWebSites reads.
 */
public class FeatureFlags {
    public final SharedPreferences prefs;

    public FeatureFlags(Context context) {
        prefs = context.getSharedPreferences("feature_flags", Context.MODE_PRIVATE);
    }

    /** Whether the user subscribed, as the store's billing service answers. */
    public boolean isSubscribed() {
        return BillingService.isPaid(BaseApplication.getInstance());
    }

    /** Ads show unless the user subscribed. */
    public boolean isAdEnabled() {
        return !isSubscribed();
    }

    /** The flags' main switch as FeatureFlagProvider reads it: whether ads are on. */
    public boolean isEnabled() {
        return isAdEnabled();
    }

    /** Whether the feature switch with this id (stored as "disabled_" + its resource name) is off. */
    public static boolean isDisabled(int featureId) {
        BaseApplication app = BaseApplication.getInstance();
        // getResourceEntryName throws Resources.NotFoundException for an id that is not a
        // resource.
        String name = app.getResources().getResourceEntryName(featureId);
        // This cast requires the Application to be a MainActivity2. A switch with no stored key
        // counts as not disabled.
        return ((MainActivity2) app).getFeatureFlags().prefs.getBoolean("disabled_" + name, false);
    }

    public String getStoredSites() {
        // Null when no site list has been saved yet.
        return prefs.getString("sites", null);
    }

    public void saveSites(String sites) {
        // apply makes the value readable at once, but writes it to disk in the background.
        prefs.edit().putString("sites", sites).apply();
    }
}
