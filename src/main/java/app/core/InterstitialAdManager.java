/*
 * Allows at most one successful showing of an interstitial ad. showAd checks a background test
 * gated by a flag and a hasShown latch, prepares the loader, then shows through AdShower. A show
 * error is reported and returns false without setting the latch, so a later call may retry.
 * finalize releases the ad view on collection, on a pool thread or directly depending on
 * DESTROY_ASYNC.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.zzq;

import java.lang.ref.WeakReference;

public final class InterstitialAdManager extends AdTask {

  /**
   * Held weakly, so the view may already be gone by finalize.
   */
  public final WeakReference<AdWebView> adViewRef;
  public final BlockedImpressionReporter eventLogger;
  public final ErrorHandler errorHandler;
  public final AdLoader loader;
  public final AdPolicy policy;
  public final AdShower shower;
  public final Context context;
  public boolean hasShown = false;

  public InterstitialAdManager(
      AdTaskParams params,
      Context context,
      AdWebView adWebView,
      AdLoader loader,
      AdShower shower,
      AdPolicy policy,
      BlockedImpressionReporter eventLogger,
      ErrorHandler errorHandler) {
    super(params);
    this.context = context;
    this.adViewRef = new WeakReference<>(adWebView);
    this.loader = loader;
    this.shower = shower;
    this.policy = policy;
    this.eventLogger = eventLogger;
    this.errorHandler = errorHandler;
  }

  public final boolean canShow() {
    return policy.isAllowed();
  }

  /**
   * Attempt to show an interstitial ad and return true for success. Returns false if the ad was not
   * allowed to be shown or showing it failed.
   */
  public final boolean showAd(boolean isAutoShow) {
    boolean isInBackground = false;
    // The background test runs only when BLOCK_BACKGROUND_SHOW is on; otherwise showing is never
    // blocked on that ground.
    if (FlagRegistry.getFlags().get(AdFlags.BLOCK_BACKGROUND_SHOW).booleanValue()) {
      zzq.zzkw();
      isInBackground = AppStateUtils.isInBackground(context);
    }
    boolean shouldShow = true;

    // Fail if the app is in the background.
    if (isInBackground) {
      AdLog.warn("Interstitials that show when your app is in the background are a violation of AdMob "
          + "policies and may lead to blocked ad serving. To learn more, visit  "
          + "https://googlemobileadssdk.page.link/admob-interstitial-policies");
      errorHandler.reportBackgroundShow();
      if (FlagRegistry.getFlags().get(AdFlags.REPORT_BACKGROUND_BLOCK).booleanValue()) {
        eventLogger.reportBackgroundBlock(params.eventId);
      }
      shouldShow = false;
    }

    // Fail if we have previously shown.
    if (hasShown) {
      shouldShow = false;
    }

    if (!shouldShow) {
      return false;
    }

    // Prepared only after both checks pass, just before the show attempt.
    loader.prepare();

    try {
      shower.show(isAutoShow, context);
    } catch (AdShowException e) {
      errorHandler.reportShowError(e);
      return false;
    }
    // Set only after show returns without throwing.
    hasShown = true;

    return true;
  }

  @Override
  public final void finalize() throws Throwable {
    try {
      AdWebView adView = adViewRef.get();

      if (FlagRegistry.getFlags().get(AdFlags.DESTROY_ASYNC).booleanValue()) {
        // The async branch destroys a view only if never shown; the sync branch destroys it
        // whenever still reachable.
        if (!hasShown && adView != null) {
          ThreadPools.executor.execute(DestroyTask.create(adView));
        }
      } else if (adView != null) {
        adView.destroy();
      }
    } finally {
      super.finalize();
    }
  }
}
