/*
 * Receives an interstitial ad's lifecycle events from the ads SDK and forwards each one, unchanged
 * and with the same error code, to the custom-event listener it was built with.
 */
package app.core;

import com.google.adn.AdnCustomEventInterstitial;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

/** Hands the interstitial adapter's ad events on to the SDK's custom-event listener. */
public final class InterstitialAdListener extends AdListener {
    /**
     * Kept alongside the listener; none of the callbacks here reads it.
     */
    public final AdnCustomEventInterstitial interstitial;
    /**
     * Every callback calls this listener, so it must not be null.
     */
    public final CustomEventInterstitialListener listener;

    public InterstitialAdListener(AdnCustomEventInterstitial interstitial, CustomEventInterstitialListener listener) {
        this.interstitial = interstitial;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        listener.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdOpened() {
        listener.onAdOpened();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public void onAdLeftApplication() {
        listener.onAdLeftApplication();
    }
}
