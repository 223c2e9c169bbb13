package app.core;

import android.app.Activity;

/** The unlock-website placement's ad; a screen releases it while it is still attached. */
public class UnlockAd extends Ad {
    public UnlockAd(SlotHandler handler) {
        super(handler);
    }

    /**
     * activity is not used; the ad is detached either way.
     */
    public void release(Activity activity) {
        detach();
    }
}
