package app.core;

import com.vividapplab.browser.plus.R;

/**
 * A placement's handler: its settings, its controller (the frequency cap that gates loads and
 * shows), its ad and the loader the screens use.
 */
public class SlotHandler {
    public final AdManagerHandler manager;
    public final AdSlot slot;
    public final AdFrequencyCap controller;
    public final Ad ad;
    public final AdLoader<Ad> loader;

    public SlotHandler(AdManagerHandler manager, final AdSlot slot) {
        this.manager = manager;
        this.slot = slot;
        // RATE and SHARE get their own caps. Every other placement gets a cap keyed by the slot's
        // key that checks the network only when the slot requests ads.
        if (slot == AdSlot.FUNC_RATE) {
            controller = new RateFrequencyCap(manager.app, manager);
        } else if (slot == AdSlot.FUNC_SHARE) {
            controller = new ShareController(manager.app, manager);
        } else {
            controller = new AdFrequencyCap(manager.app, manager, slot.getKey()) {
                @Override
                public boolean requiresNetworkCheck() {
                    return slot.requestsAds();
                }
            };
        }
        // The ad type follows the placement; all others use the plain Ad.
        if (slot == AdSlot.UNLOCK_WEBSITE) {
            ad = new UnlockAd(this);
        } else if (slot == AdSlot.ROULETTE_BOX || slot == AdSlot.MOVIE_BOX) {
            ad = new BoxAd(this);
        } else {
            ad = new Ad(this);
        }
        // Only TRIGGER gets its own loader type.
        loader = slot == AdSlot.TRIGGER ? new TriggerAdLoader(ad) : new AdLoader<>(ad);
    }

    public FeatureConfig getConfig() {
        // Read from the store on every call, so config changes show at once.
        return PlacementConfigStore.getInstance().getConfig(slot.getConfigId());
    }

    public AdFrequencyCap getController() {
        return controller;
    }

    /**
     * Returns the same object as getController.
     */
    public AdFrequencyCap getFrequencyCap() {
        return controller;
    }

    public Ad getAd() {
        return ad;
    }

    public AdLoader<Ad> getAdLoader() {
        return loader;
    }

    /** Lets the next check start a new day: the counters are cleared then. */
    public void reset() {
        controller.expireBeginTime();
    }

    /** Called when the placement's full-screen ad closes after it was shown; a closed unlock ad unlocks its row (R.id.it). */
    public void onAdClosed() {
        if (slot == AdSlot.UNLOCK_WEBSITE) {
            manager.app.sendEmpty(R.id.it);
        }
    }
}
