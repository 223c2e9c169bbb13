package app.core;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener;

/** Binds publisher ad views on the main looper and tells its listener about each one bound. */
public final class PublisherAdHost {
    public final OnPublisherAdViewLoadedListener adViewLoadedListener;

    public PublisherAdHost(OnPublisherAdViewLoadedListener adViewLoadedListener) {
        this.adViewLoadedListener = adViewLoadedListener;
    }

    public static OnPublisherAdViewLoadedListener getAdViewLoadedListener(PublisherAdHost host) {
        return host.adViewLoadedListener;
    }

    public void bind(PublisherAdView adView, AdRequestParcel request) {
        // Always posted, even from the main thread, so the bind runs later and never inside this
        // call.
        new Handler(Looper.getMainLooper()).post(new AdViewLoadTask(this, adView, request));
    }
}
