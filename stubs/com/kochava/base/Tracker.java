// Stand-in for the Kochava SDK v3 (com.kochava.base), which no registry serves. No attribution
// server is reached: configure hands the registered listener, on the main thread, the attribution
// JSON that a run or test gives in the system property "kochava.attribution" (none: nothing).
package com.kochava.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Tracker {
    public static Configuration configuration;

    public static void configure(Configuration config) {
        configuration = config;
        final String json = System.getProperty("kochava.attribution");
        final AttributionUpdateListener listener = config.listener;
        if (json != null && listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionUpdated(json));
        }
    }

    public static final class Configuration {
        public final Context context;
        public String appGuid;
        public AttributionUpdateListener listener;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setAttributionUpdateListener(AttributionUpdateListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
