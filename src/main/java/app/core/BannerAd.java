package app.core;

import android.view.View;

/** A banner of a view placement, as the banner controller shows it. */
public class BannerAd {
    public final AdSlot slot;

    public BannerAd(AdSlot slot) {
        this.slot = slot;
    }

    public View getView() {
        // The view may be null; BannerAdController checks for that before adding it.
        return slot.getView();
    }
}
