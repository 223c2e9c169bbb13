package app.core;

/** The TRIGGER placement's loader (the gift screen): trigger shows the ad once it is loaded. */
public class TriggerAdLoader extends AdLoader<Ad> {
    public TriggerAdLoader(Ad ad) {
        super(ad);
    }

    @Override
    public boolean trigger() {
        // Shows nothing and returns false while the ad is not ready.
        return ad.isReady() && ad.show();
    }
}
