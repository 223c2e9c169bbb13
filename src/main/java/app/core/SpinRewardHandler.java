package app.core;

/**
 * The spinning-wheel placement: a reward is pending once its ad was shown and closed, until it is
 * granted; the wheel may open while the placement is on and its cap allows a show.
 */
public class SpinRewardHandler extends SlotHandler {
    public boolean pendingReward;

    public SpinRewardHandler(AdManagerHandler manager, AdSlot slot) {
        super(manager, slot);
    }

    @Override
    public void onAdClosed() {
        // This replaces the base behaviour, so this placement sends no unlock message. A second
        // close while a reward is pending still leaves one.
        pendingReward = true;
    }

    public boolean hasPendingReward() {
        return pendingReward;
    }

    public void grantReward() {
        pendingReward = false;
    }

    public boolean canOpenWheel() {
        FeatureConfig config = getConfig();
        // Both must hold: a disabled placement never opens, whatever its cap allows.
        return config.isEnabled() && controller.canShow(config);
    }
}
