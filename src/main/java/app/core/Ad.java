package app.core;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.vividapplab.browser.plus.R;

/**
 * The ad a placement holds. A load goes to the ad SDK when the placement is on and its cap allows
 * it; the outcome reaches the message bus with the placement's key as obj: R.id.nz a full-screen ad
 * loaded, R.id.nv a view (or a feature's content) loaded, R.id.ny the load failed, R.id.o0 opened,
 * R.id.nx closed, R.id.nu clicked.
 */
public class Ad {
    /**
     * States go IDLE, LOADING, LOADED, SHOWING. release() always returns to IDLE; hide() takes a
     * view from SHOWING back to LOADED.
     */
    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int LOADED = 2;
    public static final int SHOWING = 3;

    public final SlotHandler handler;
    public final AdSlot slot;
    public int state = IDLE;
    public boolean attached;
    public AdListener listener;
    public PublisherAdView adView;
    public PublisherInterstitialAd interstitial;

    public Ad(SlotHandler handler) {
        this.handler = handler;
        this.slot = handler.slot;
    }

    /** Starts a load; true while one runs or is done (unless forced anew), false when refused. */
    public boolean load(boolean force) {
        // Without force, an ad that is loading, loaded or showing is kept and the call counts as
        // success.
        if (!force && state != IDLE) {
            return true;
        }
        // Refused while the placement is off or its cap is spent; nothing is counted then.
        if (!slot.isEnabled() || !handler.getController().canShow(handler.getConfig())) {
            return false;
        }
        // Drops any earlier ad first, so its listener goes stale and its late callbacks are
        // ignored.
        release();
        // Counted before the SDK is asked, so a load that later fails still counts against the
        // cap.
        handler.getController().recordRequest();
        state = LOADING;
        return request();
    }

    /** Asks the ad SDK for the placement's ad; a feature placement has nothing to fetch. */
    public boolean request() {
        Context context = handler.manager.app;
        listener = new Listener();
        PublisherAdRequest request = new PublisherAdRequest.Builder().build();
        if (slot.isFullScreen()) {
            interstitial = new PublisherInterstitialAd(context);
            interstitial.setAdUnitId(slot.getKey());
            interstitial.setAdListener(listener);
            interstitial.loadAd(request);
        } else if (slot.requestsAds()) {
            adView = new PublisherAdView(context);
            adView.setAdUnitId(slot.getKey());
            // View ads ask for the medium rectangle size only.
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adView.setAdListener(listener);
            adView.loadAd(request);
        } else {
            // Boxes and features fetch nothing: they are loaded at once and announced like a view.
            state = LOADED;
            post(R.id.nv);
        }
        return true;
    }

    public boolean isLoaded() {
        return state == LOADED || state == SHOWING;
    }

    public boolean isReady() {
        return state == LOADED;
    }

    public boolean isShowing() {
        return state == SHOWING;
    }

    /** A feature may show while it is on and its cap allows; an ad once it is loaded. */
    public boolean isAvailable() {
        if (slot.requestsAds()) {
            return isReady();
        }
        return slot.isEnabled() && handler.getController().canShow(handler.getConfig());
    }

    public AdFrequencyPolicy getTracker() {
        return handler.getController();
    }

    public void prepare() {
        if (state == IDLE) {
            load(false);
        }
    }

    /** Shows a loaded ad: a full-screen one through the SDK, a view or feature counts as shown. */
    public boolean show() {
        // Full-screen ads are checked by the SDK's isLoaded, not by state. They become SHOWING and
        // are counted in onAdOpened, so each show counts once.
        if (slot.isFullScreen()) {
            if (interstitial == null || !interstitial.isLoaded()) {
                return false;
            }
            interstitial.show();
            return true;
        }
        if (state != LOADED) {
            return false;
        }
        // Views and features count their show here, since no SDK open event follows.
        state = SHOWING;
        handler.getController().recordShow();
        return true;
    }

    /** The loaded ad view (counted as shown when first handed out), or null. */
    public View getView() {
        if (adView == null || !isLoaded()) {
            return null;
        }
        // Only the first hand-out counts a show; later calls while SHOWING add nothing.
        if (state == LOADED) {
            show();
        }
        return adView;
    }

    public void hide() {
        if (state == SHOWING && !slot.isFullScreen()) {
            // Back to LOADED so the same view can be shown, and counted, again.
            state = LOADED;
        }
    }

    /** A loaded ad shows (a full-screen one) or is announced again (a view); else a load starts. */
    public boolean trigger() {
        if (isReady()) {
            if (slot.isFullScreen()) {
                return show();
            }
            // A loaded view is not shown here, only announced again with R.id.nv.
            post(R.id.nv);
            return true;
        }
        return load(false);
    }

    /** Binds the placement to a screen: a full-screen ad then shows as soon as it is loaded. */
    public void attach() {
        attached = true;
        if (isReady() && slot.isFullScreen()) {
            show();
        } else if (state == IDLE) {
            load(false);
        }
    }

    /** Pauses the bound screen for the ad: a loaded one shows now, else one loads to show on arrival. */
    public boolean pause() {
        attached = true;
        // show() refuses when nothing is loaded, and load(false) then starts one. It also returns
        // true while a load runs. attached makes onAdLoaded show a full-screen ad on arrival.
        return show() || load(false);
    }

    public boolean isAttached() {
        return attached;
    }

    /** Unbinds the placement from its screen and drops its ad. */
    public void detach() {
        attached = false;
        release();
    }

    /** Drops the ad (after it closed or failed, too); a bound screen stays bound. */
    public void release() {
        // Only the view is destroyed; the interstitial reference is just dropped.
        if (adView != null) {
            adView.destroy();
        }
        adView = null;
        interstitial = null;
        // Clearing the listener makes every callback from the dropped ad ignored.
        listener = null;
        state = IDLE;
    }

    public void post(int what) {
        Message message = Message.obtain();
        message.what = what;
        // Receivers tell placements apart by obj, the placement's key.
        message.obj = slot.getKey();
        handler.manager.app.sendMessage(message);
    }

    public class Listener extends AdListener {
        @Override
        public void onAdLoaded() {
            // Callbacks from an ad replaced by release() or a later load are ignored.
            if (listener != this) {
                return;
            }
            state = LOADED;
            post(slot.isFullScreen() ? R.id.nz : R.id.nv);
            AdLoader<Ad> loader = handler.getAdLoader();
            if (loader.listener != null) {
                loader.listener.onAdLoaded(loader);
            }
            // A screen bound while the ad loaded gets a full-screen ad as soon as it arrives.
            if (attached && slot.isFullScreen()) {
                show();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            if (listener != this) {
                return;
            }
            // Back to IDLE before announcing the failure, so a receiver may start a new load at
            // once.
            release();
            post(R.id.ny);
            AdLoader<Ad> loader = handler.getAdLoader();
            if (loader.listener != null) {
                loader.listener.onAdError(loader, errorCode, "load failed");
            }
        }

        @Override
        public void onAdOpened() {
            if (listener != this) {
                return;
            }
            // Full-screen shows are counted here, once the SDK has opened the ad.
            state = SHOWING;
            handler.getController().recordShow();
            post(R.id.o0);
        }

        @Override
        public void onAdClosed() {
            if (listener != this) {
                return;
            }
            // Released first, so the handler and receivers see IDLE. attached stays set, so the
            // next full-screen ad loaded shows on arrival.
            release();
            handler.onAdClosed();
            post(R.id.nx);
            AdLoader<Ad> loader = handler.getAdLoader();
            if (loader.listener != null) {
                loader.listener.onAdClosed(loader);
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != this) {
                return;
            }
            post(R.id.nu);
            AdLoader<Ad> loader = handler.getAdLoader();
            if (loader.listener != null) {
                loader.listener.onAdClicked(loader);
            }
        }
    }
}
