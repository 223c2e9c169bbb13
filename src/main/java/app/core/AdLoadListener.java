package app.core;

/** Load events of a placement's loader (AdLoader.setListener). */
public interface AdLoadListener {
    void onAdLoaded(AdLoader ad);

    void onAdClicked(AdLoader ad);

    void onAdError(AdLoader ad, int errorCode, String msg);

    void onAdClosed(AdLoader ad);
}
