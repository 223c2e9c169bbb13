package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** Shows one banner at a time in its container; a LoadTask loads a placement's banner and shows it. */
public class BannerAdController {
    public final ViewGroup container;
    public BannerAd currentBanner;
    public AdType shownType;

    public BannerAdController(ViewGroup container) {
        this.container = container;
    }

    public void showAd(AdType type) {
        // The type is recorded even when no view ends up shown.
        shownType = type;
        // Cleared first, so a missing banner leaves the container empty.
        container.removeAllViews();
        View view = currentBanner == null ? null : currentBanner.getView();
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A view can have only one parent; detaching it first keeps addView from throwing
        // IllegalStateException.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view);
    }

    /** Loads the placement's banner; the loaded one becomes the controller's current banner. */
    public final class LoadTask implements Runnable {
        public final BannerAdController owner;
        public final AdSlot slot;

        public LoadTask(AdSlot slot) {
            this.owner = BannerAdController.this;
            this.slot = slot;
        }

        @Override
        public void run() {
            AdLoader<Ad> loader = slot.getAdLoader();
            // The listener gets a new BannerAd for this slot on each run.
            loader.setListener(new DirectBannerListener(this, new BannerAd(slot)));
            loader.load(false);
        }
    }
}
