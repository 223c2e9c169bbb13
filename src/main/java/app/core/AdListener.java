package app.core;

/** Told when an ad made its impression. */
public interface AdListener {
    /**
     * This app's own listener, not the ad SDK's AdListener of the same name.
     */
    void onAdImpression();
}
