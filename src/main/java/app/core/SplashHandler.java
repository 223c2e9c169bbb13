/*
 * Splash screen controller. onStart picks between showSplash and opening the main screen at once.
 * showSplash runs only once: it shows a ready splash ad, or loads one and posts an 11-second lp
 * fallback message. dispatchMessage reacts to ad events tagged with the SPLASH slot key and to
 * that lp fallback. The stopped flag, set between onPause and onResume, makes those events finish
 * the host instead of opening the main screen. openMainScreen forwards the launch data, cancels
 * any pending lp, starts the main activity and finishes the host.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.vividapplab.browser.plus.R;

public class SplashHandler extends HostedHandler<HostActivity, MainActivity2> {
    /**
     * True between onPause and onResume.
     */
    public boolean stopped;
    /**
     * Once set, later showSplash calls do nothing.
     */
    public boolean splashHandled;
    /**
     * Refreshed from the feature flags on every resume.
     */
    public boolean adEnabled;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onEvent(ItemType itemType, ServiceException serviceException, Object obj) {
    }

    public SplashHandler(HandlerContext handlerContext) {
        super(handlerContext);
    }

    @Override
    public void dispatchMessage(Message message) {
        // Any message other than lp goes to the switch. lp, the fallback timeout, is handled in
        // the branches after it.
        if (message.what != R.id.lp) {
            switch (message.what) {
                // nx and ny act only when obj equals the SPLASH key. They open the main screen
                // without the interstitial flag, or finish the host if paused while the app is in
                // the foreground. arg1 is set to k3 only on that matching path.
                case R.id.nx:
                case R.id.ny:
                    if (AdSlot.SPLASH.getKey().equals(message.obj)) {
                        if (this.stopped && this.app.isForeground()) {
                            this.host.finish();
                        } else {
                            openMainScreen(false);
                        }
                        message.arg1 = R.id.k3;
                        return;
                    }
                    return;
                // Bails out if the host, app or plugin is missing. Otherwise it cancels the
                // pending lp first, then opens the main screen flagged With_Interstitial and shows
                // the splash ad.
                case R.id.nz:
                    if (this.host == null || this.app == null || this.app.getAmxPlugin() == null) {
                        return;
                    }
                    if (AdSlot.SPLASH.getKey().equals(message.obj)) {
                        getHost().cancelMessage(R.id.lp);
                        if (this.stopped && this.app.isForeground()) {
                            this.host.finish();
                        } else {
                            openMainScreen(true);
                            AdSlot.SPLASH.show();
                        }
                        message.arg1 = R.id.k3;
                        return;
                    }
                    return;
                // Goes through showSplash, so a second o3 has no effect.
                case R.id.o3:
                    showSplash();
                    message.arg1 = R.id.k3;
                    return;
                default:
                    return;
            }
        } else if (this.host == null || this.app == null || this.app.getAmxPlugin() == null) {
            openMainScreen(false);
        } else if (this.stopped && this.app.isForeground()) {
            this.host.finish();
        } else {
            openMainScreen(false);
        }
    }

    @Override
    public void onStart() {
        // The splash is shown only when the plugin enables it, else the main screen opens at once.
        // SessionTracker is notified either way.
        if (this.app.getAmxPlugin() != null && this.app.getAmxPlugin().isSplashEnabled()) {
            showSplash();
        } else {
            openMainScreen(false);
        }
        SessionTracker.onStarted(false);
    }

    @Override
    public void onPause() {
        this.stopped = true;
    }

    @Override
    public void onResume() {
        this.stopped = false;
        this.adEnabled = this.app.getFeatureFlags().isAdEnabled();
    }

    @Override
    public void onStop() {
    }

    public final void showSplash() {
        if (!this.splashHandled) {
            try {
                // VIDEO_BROWSER_SITES is loaded before the splash check on both paths.
                AdSlot.VIDEO_BROWSER_SITES.load();
                if (AdSlot.SPLASH.isReady()) {
                    openMainScreen(true);
                    AdSlot.SPLASH.show();
                } else {
                    // Fallback timeout: opens the main screen if the splash ad never arrives.
                    getHost().postMessageDelayed(R.id.lp, 11000);
                    // If load returns false, the main screen opens immediately, and openMainScreen
                    // cancels the lp just posted.
                    if (!AdSlot.SPLASH.load()) {
                        openMainScreen(false);
                    }
                }
            } catch (Exception e) {
                // Any exception on this path still leads to the main screen.
                openMainScreen(false);
            }
            // Set after every branch, including the exception path.
            this.splashHandled = true;
        }
    }

    public final void openMainScreen(boolean withInterstitial) {
        // Without a host, nothing happens.
        if (this.host != null) {
            Uri uri = null;
            try {
                // If reading the launch Uri fails, the error is printed and the intent goes out
                // without data.
                uri = getHost().getIntent().getData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stops a pending fallback from opening the main screen a second time.
            getHost().cancelMessage(R.id.lp);
            Intent intent = new Intent(getHost(), ActivityClasses.getMainActivity());
            intent.putExtra("With_Interstitial", withInterstitial);
            if (uri != null) {
                intent.setData(uri);
            }
            getHost().openActivity(intent);
            getHost().finish();
        }
    }
}
