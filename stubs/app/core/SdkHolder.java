// Stand-in for the analytics/ads SDK's app holder (an outside SDK no registry serves): the channel it
// was started with (SdkInitializer) or set from the debug menu, and its ads module, whose preferences
// keep the ad config the SDK last received. DebugActivity reaches mSdkApp by reflection.
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class SdkHolder {
    private static SdkHolder instance;
    private final SdkApp mSdkApp;
    private String channel;

    private SdkHolder(Context context) {
        mSdkApp = new SdkApp(context.getSharedPreferences("sdk_ads", Context.MODE_PRIVATE));
    }

    public static synchronized SdkHolder getInstance() {
        if (instance == null) {
            instance = new SdkHolder(BaseApplication.getInstance());
        }
        return instance;
    }

    /** The channel set here, else the one the SDK was started with. */
    public synchronized String getChannel() {
        if (channel != null) {
            return channel;
        }
        return SdkInitializer.params == null ? null : SdkInitializer.params.channel;
    }

    public synchronized void setChannel(String channel) {
        this.channel = channel;
    }

    static class SdkApp {
        private final AdsModule adsModule;

        SdkApp(SharedPreferences prefs) {
            adsModule = new AdsModule(new AdsSharedPrefManager(prefs));
        }

        AdsModule getAdsModule() {
            return adsModule;
        }
    }

    static class AdsModule {
        private final AdsSharedPrefManager prefManager;

        AdsModule(AdsSharedPrefManager prefManager) {
            this.prefManager = prefManager;
        }

        AdsSharedPrefManager getAdsSharedPrefManager() {
            return prefManager;
        }
    }

    static class AdsSharedPrefManager {
        private final SharedPreferences prefs;

        AdsSharedPrefManager(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        void saveAdConfig(String config) {
            prefs.edit().putString("ad_config", config).apply();
        }
    }
}
