// Stand-in for the Google Mobile Ads SDK (not served by a registry). Nothing is fetched from a
// network: every load is answered on the main looper through the ad's listener. A test may make
// the loads fail with setLoadError (a stand-in-only member).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    /** The SDK's "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private static volatile int loadError;

    private MobileAds() {
    }

    /** Makes every following load fail with this error code; 0 lets loads succeed again. */
    public static void setLoadError(int errorCode) {
        loadError = errorCode;
    }

    /** Answers a load later on the main looper: onLoaded on success, else the listener's failure. */
    public static void answerLoad(final AdListener listener, final Runnable onLoaded) {
        final int error = loadError;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With no listener, onLoaded is skipped too, so nothing loads; the real SDK loads
                // an ad without a listener.
                if (listener == null) {
                    return;
                }
                if (error != 0) {
                    listener.onAdFailedToLoad(error);
                    return;
                }
                onLoaded.run();
                listener.onAdLoaded();
            }
        });
    }
}
