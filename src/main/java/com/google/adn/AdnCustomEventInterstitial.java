/*
 * Wraps a Google Ad Manager interstitial for the mediation custom-event interface:
 * requestInterstitialAd creates and loads the ad, and showInterstitial later displays it. Show
 * does nothing until a request has created the ad, and the pause, resume and destroy callbacks do
 * nothing here.
 */
package com.google.adn;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import app.core.InterstitialAdListener;

public class AdnCustomEventInterstitial implements CustomEventInterstitial {

    public PublisherInterstitialAd interstitialAd;

    @Override public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String adId, MediationAdRequest request, Bundle extras) {
        interstitialAd = new PublisherInterstitialAd(context);
        interstitialAd.setAdUnitId(adId);
        // The listener is attached before loadAd is called, so it is in place for every event of
        // this load, and it is given both this adapter and the mediation listener.
        interstitialAd.setAdListener(new InterstitialAdListener(this, listener));
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        if (request != null) {
            builder.setBirthday(request.getBirthday()).setGender(request.getGender());
        }
        interstitialAd.loadAd(builder.build());
    }

    @Override public void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    @Override public void onDestroy() {
    }

    @Override public void onPause() {
    }

    @Override public void onResume() {
    }
}
