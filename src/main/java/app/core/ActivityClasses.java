package app.core;

import android.app.Activity;

/** Which Activity each target opens (also named ActivityRoutes). */
public class ActivityClasses {

    public static Class<? extends Activity> getMainActivity() {
        return RootActivity.class;
    }

    /**
     * The splash target is HostActivity, not RootActivity.
     */
    public static Class<? extends Activity> getSplashActivity() {
        return HostActivity.class;
    }

    public static Class<? extends Activity> getChargingActivity() {
        return ChargingScreenActivity.class;
    }

    public static Class<? extends Activity> getInstallActivity() {
        return AppInstallActivity.class;
    }

    /**
     * Uninstall opens the same Activity as install.
     */
    public static Class<? extends Activity> getUninstallActivity() {
        return AppInstallActivity.class;
    }

    public static Class<? extends Activity> getWebPageActivity() {
        return ClauseActivity.class;
    }

    public static Class<? extends Activity> getVideoPlayerActivity() {
        return VideoPlayerActivity.class;
    }

    /**
     * Delegates to getVideoPlayerActivity, so a change of player there moves this target too.
     */
    public static Class<? extends Activity> playerActivity() {
        return getVideoPlayerActivity();
    }

    /** Picture-in-picture and full-screen play are the video player's. */
    public static Class<? extends Activity> getPipActivity() {
        // The picture-in-picture, full-screen and player targets all name one class; changing one
        // leaves the others in place.
        return VideoPlayerActivity.class;
    }

    public static Class<? extends Activity> getFullscreenActivity() {
        return VideoPlayerActivity.class;
    }

    /** The spinning reward wheel and the game are the gift animation screen's. */
    public static Class<? extends Activity> getSpinActivity() {
        return GiftAnimationActivity.class;
    }

    public static Class<? extends Activity> getGameActivity() {
        return GiftAnimationActivity.class;
    }

    /** The download lists (downloading, downloaded). */
    public static Class<? extends Activity> getDownloadActivity() {
        return DownloadActivity.class;
    }

    /** Pages with no screen of their own (premium, subscribe, promote, extra, unlock target, entrance) open as web pages. */
    public static Class<? extends Activity> getPremiumActivity() {
        // These six targets all open ClauseActivity; giving one its own screen means changing only
        // that method.
        return ClauseActivity.class;
    }

    public static Class<? extends Activity> getSubscribeActivity() {
        return ClauseActivity.class;
    }

    public static Class<? extends Activity> getPromoteActivity() {
        return ClauseActivity.class;
    }

    public static Class<? extends Activity> getExtraActivity() {
        return ClauseActivity.class;
    }

    public static Class<? extends Activity> getTargetActivity() {
        return ClauseActivity.class;
    }

    public static Class<? extends Activity> getEntranceActivity() {
        return ClauseActivity.class;
    }
}
