// Stand-in for the Google Mobile Ads SDK (not served by a registry): the ad listener base class.
package com.google.android.gms.ads;

/** Callbacks of one ad's life: every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdImpression() {
    }
}
