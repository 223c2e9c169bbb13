/*
 * Lists every placement with its key and kind, and forwards each operation to the placement's Ad
 * or settings. The constant caches nothing: each call looks the handler up again through the
 * running plugin's slot store, so it always sees the current plugin instance. Those lookups need
 * the plugin to exist, while isEnabled checks for it first. Many methods are aliases that reach
 * the same Ad method, so a change to Ad's behaviour reaches all of them.
 */
package app.core;

import android.view.View;

/**
 * The app's ad and feature placements. Each has a key (getKey, getId, getSlotId, getName and
 * getConfigId all give it) and a kind; its state lives in the ad plugin "amxlk" (AdManagerHandler),
 * whose handler per placement holds the settings, the frequency cap and the ad.
 */
public enum AdSlot {
    /**
     * AdManagerHandler.isSplashEnabled reads this placement's isEnabled.
     */
    SPLASH("splash", Kind.FULL_SCREEN),
    VIDEO_BROWSER_SITES("video_browser_sites", Kind.VIEW),
    VIDEO_BROWSER_SITES_2("video_browser_sites_2", Kind.VIEW),
    /**
     * The plugin's navigator turns this placement's settings on and off.
     */
    CHARGING_SCREEN("charging_screen", Kind.VIEW),
    TRIGGER("trigger", Kind.FULL_SCREEN),
    ROULETTE_BOX("roulette_box", Kind.BOX),
    MOVIE_BOX("movie_box", Kind.BOX),
    LOAD_WEBSITE_POPUP("load_website_popup", Kind.VIEW),
    WEB_SITE_PAGE("web_site_page", Kind.FULL_SCREEN),
    PLAY_DETAIL("play_detail", Kind.VIEW),
    PLAY_VIDEO("play_video", Kind.FULL_SCREEN),
    DOWNLOAD_INFO("download_info", Kind.VIEW),
    UNLOCK_WEBSITE("unlock_website", Kind.FULL_SCREEN),
    APP_INSTALL("app_install", Kind.VIEW),
    APP_INSTALL_DEFER("app_install_defer", Kind.VIEW),
    APP_UNINSTALL("app_uninstall", Kind.VIEW),
    FUNC_RATE("func_rate", Kind.FEATURE),
    FUNC_OFFER("func_offer", Kind.FEATURE),
    FUNC_SHARE("func_share", Kind.FEATURE),
    SPINNING_REWARD("spinning_reward", Kind.FULL_SCREEN),
    FUNCTION_GIFT("function_gift", Kind.FULL_SCREEN),
    FUNCTION_GIFT_NOTIFY("function_gift_notify", Kind.FULL_SCREEN),
    WEATHER_CLOSE("weather_close", Kind.FULL_SCREEN),
    SWIPE_CLOSE("swipe_close", Kind.FULL_SCREEN),
    APP_OUTER_AD("app_outer_ad", Kind.FULL_SCREEN);

    /** Full-screen ads, ad views, web boxes and plain features (no ad request). */
    public interface Kind {
        /**
         * Plain int codes; isFullScreen and requestsAds compare the kind field against these.
         */
        int FULL_SCREEN = 0;
        int VIEW = 1;
        int BOX = 2;
        int FEATURE = 3;
    }

    public final String key;
    public final int kind;

    AdSlot(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    /** The placement with this key, or null. */
    public static AdSlot fromKey(String key) {
        // Linear scan with case-sensitive equals; the keys are distinct, so at most one matches. A
        // null or unknown key, such as "Splash", finds nothing and returns null.
        for (AdSlot slot : values()) {
            if (slot.key.equals(key)) {
                return slot;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return key;
    }

    public String getSlotId() {
        return key;
    }

    public String getName() {
        return key;
    }

    public String getConfigId() {
        return key;
    }

    public boolean isFullScreen() {
        return kind == Kind.FULL_SCREEN;
    }

    /**
     * FULL_SCREEN and VIEW fetch from the ad SDK; BOX and FEATURE do not, so Ad.request marks them
     * loaded at once, for example ROULETTE_BOX or FUNC_RATE.
     */
    public boolean requestsAds() {
        return kind == Kind.FULL_SCREEN || kind == Kind.VIEW;
    }

    public SlotHandler getHandler() {
        // If no plugin instance exists, getInstance returns null and this call throws a
        // NullPointerException.
        return AdManagerHandler.getInstance().getSlotStore().getSlot(this);
    }

    public SlotHandler getSlotState() {
        return getHandler();
    }

    public FeatureConfig getConfig() {
        return getHandler().getConfig();
    }

    public Ad getAd() {
        return getHandler().getAd();
    }

    public AdLoader<Ad> getAdLoader() {
        return getHandler().getAdLoader();
    }

    /** On while the ad plugin runs and the placement's settings turn it on. */
    public boolean isEnabled() {
        // The null check runs first, so without a plugin this returns false instead of reaching
        // getConfig.
        return AdManagerHandler.getInstance() != null && getConfig().isEnabled();
    }

    public boolean shouldLoad() {
        // True only for an idle ad: one that is loading, loaded or showing gives false even while
        // the placement is on.
        return isEnabled() && getAd().state == Ad.IDLE;
    }

    public boolean load() {
        return getAd().load(false);
    }

    public boolean load(boolean force) {
        return getAd().load(force);
    }

    public boolean request(boolean force, boolean silent) {
        // Both flags reduce to Ad.load(force).
        return getAd().load(force);
    }

    public boolean refresh(boolean force, boolean silent) {
        return getAd().load(force);
    }

    public void prepare() {
        getAd().prepare();
    }

    public boolean isReady() {
        return getAd().isReady();
    }

    public boolean isLoaded() {
        return getAd().isLoaded();
    }

    public boolean isShowing() {
        return getAd().isShowing();
    }

    public boolean isShown() {
        return getAd().isShowing();
    }

    public boolean isPlaying() {
        return getAd().isShowing();
    }

    public boolean show() {
        return getAd().show();
    }

    public boolean pause() {
        return getAd().pause();
    }

    public boolean trigger() {
        return getAd().trigger();
    }

    public View getView() {
        return getAd().getView();
    }

    public View getAdView() {
        return getAd().getView();
    }

    public void hide() {
        getAd().hide();
    }

    public void attach() {
        getAd().attach();
    }

    public void activate() {
        getAd().attach();
    }

    public boolean isAttached() {
        return getAd().isAttached();
    }

    public boolean isActive() {
        return getAd().isAttached();
    }

    public void dismiss() {
        getAd().detach();
    }

    public void detach() {
        getAd().detach();
    }

    /**
     * Unlike Ad.release, which keeps a bound screen bound, this detaches the placement, as dismiss
     * and detach also do.
     */
    public void release() {
        getAd().detach();
    }

    /** Counts a loaded ad that was not shown because its screen had gone. */
    public void recordSkip() {
        PrefStorage storage = AdManagerHandler.getInstance().getPrefs().getStorage();
        // The count is stored under the key plus "_skip_count": with SPLASH holding 2,
        // "splash_skip_count" becomes 3.
        storage.putInt(key + "_skip_count", storage.getInt(key + "_skip_count") + 1);
    }
}
