// Stand-in for the Google Mobile Ads SDK (not served by a registry): told when a publisher ad view has loaded.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

public interface OnPublisherAdViewLoadedListener {
    void onPublisherAdViewLoaded(PublisherAdView adView);
}
