package app.core;

/** Load events of a placement's loader (AdLoader.setListener). */
public interface AdLoadListener {
    void onAdLoaded(AdLoader loader);

    void onAdClicked(AdLoader loader);

    /**
     * errorCode is the ad SDK's load error code; msg is a short text.
     */
    void onAdError(AdLoader loader, int errorCode, String msg);

    void onAdClosed(AdLoader loader);
}
