package app.core;

/** Loads and shows one ad for the screens that hold a loader rather than the placement. */
public class AdLoader<AdT extends Ad> {
    public final AdT ad;
    /**
     * Told by Ad.Listener after the placement's own handling; when null, no one is told.
     */
    public AdLoadListener listener;

    public AdLoader(AdT ad) {
        this.ad = ad;
    }

    public AdT getAd() {
        return ad;
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * With force, a new load starts even while an ad is loading or loaded.
     */
    public boolean load(boolean force) {
        return ad.load(force);
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void prepare() {
        ad.prepare();
    }

    public boolean trigger() {
        return ad.trigger();
    }
}
