/*
 * Receives an ad's loaded, closed and rewarded events, the last with its reward.
 */
package app.core;

import com.google.android.gms.internal.ads.zzaub;

public interface AdEventListener {
    void onAdLoaded();

    void onAdClosed();

    void onRewarded(zzaub reward);
}
