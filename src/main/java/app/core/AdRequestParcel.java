package app.core;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

/** An ad request as it is handed to an ad view's load. */
public final class AdRequestParcel {
    /**
     * Holds the built request as given.
     */
    public final PublisherAdRequest request;

    public AdRequestParcel(PublisherAdRequest request) {
        this.request = request;
    }
}
