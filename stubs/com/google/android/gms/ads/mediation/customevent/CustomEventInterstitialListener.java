// Stand-in for the Google Mobile Ads SDK (not served by a registry).
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener extends CustomEventListener {
    void onAdLoaded();
}
