/*
 * Adapts a Google Ad Manager banner to the mediation custom-event interface: requestBannerAd
 * builds a PublisherAdView, loads it and attaches a BannerAdListener that holds both this adapter
 * and the mediation listener. The pause, resume and destroy callbacks forward to that view, and
 * each does nothing until a request has run, because the field stays null until then.
 */
package com.google.adn;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import app.core.BannerAdListener;

public class AdnCustomEventBanner implements CustomEventBanner {

    public PublisherAdView adView;

    public static PublisherAdView getAdView(AdnCustomEventBanner banner) {
        return banner.adView;
    }

    @Override public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override public void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @Override public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    @Override public void requestBannerAd(Context context, CustomEventBannerListener listener,
                                          String adId, AdSize adSize, MediationAdRequest request, Bundle extras) {
        adView = new PublisherAdView(context);
        adView.setAdUnitId(adId);
        adView.setAdSizes(adSize);

        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        // Birthday and gender are copied only when mediation passes a request; with null, the ad
        // loads with an empty request.
        if (request != null) {
            builder.setBirthday(request.getBirthday()).setGender(request.getGender());
        }

        adView.setAdListener(new BannerAdListener(this, listener));
        adView.loadAd(builder.build());
    }
}
