/*
 * Relays each AdListener callback of the banner's ad view to the mediation custom-event listener,
 * one to one, covering load, failure, open, click, close and leaving the app.
 */
package app.core;

import com.google.adn.AdnCustomEventBanner;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/** Hands the banner adapter's ad view events on to the SDK's custom-event listener. */
public final class BannerAdListener extends AdListener {
    public final AdnCustomEventBanner banner;
    public final CustomEventBannerListener listener;

    public BannerAdListener(AdnCustomEventBanner banner, CustomEventBannerListener listener) {
        this.banner = banner;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        // The listener's onAdLoaded takes the view itself, so it is read from the banner through
        // AdnCustomEventBanner.getAdView.
        listener.onAdLoaded(AdnCustomEventBanner.getAdView(banner));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code goes on unchanged.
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
