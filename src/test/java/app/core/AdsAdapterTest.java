/*
 * Loads the custom-event banner and interstitial adapters by class name through reflection and
 * drives them with a listener that writes every callback into one shared list. The main looper is
 * run after each request, so the asynchronous loads and shows have reported before the list is
 * checked. The banner test also keeps the view handed back on load so it can read its ad unit and
 * click it. The load error a test sets is put back to zero after each test, so later loads
 * succeed.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The ad SDK's part: it loads the custom-event adapters by class name and listens to them. */
@RunWith(RobolectricTestRunner.class)
public class AdsAdapterTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Callbacks in arrival order across every Recorder of one test; the assertions compare its
     * toString form.
     */
    final List<String> events = new ArrayList<>();
    View bannerView;

    /**
     * One class serves both listener interfaces, so banner and interstitial callbacks land in the
     * same list; both onAdLoaded overloads record the same word, and only the banner one keeps the
     * view.
     */
    final class Recorder implements CustomEventBannerListener, CustomEventInterstitialListener {
        public void onAdLoaded(View view) { bannerView = view; events.add("loaded"); }
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailedToLoad(int errorCode) { events.add("failed " + errorCode); }
        public void onAdOpened() { events.add("opened"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdClosed() { events.add("closed"); }
        public void onAdLeftApplication() { events.add("left"); }
    }

    @After
    public void letLoadsSucceed() {
        // Zero means no error, so tests that never set one start with loads that succeed.
        MobileAds.setLoadError(0);
    }

    static Object adapter(String name) throws Exception {
        // Needs a no-argument constructor; a name not on the classpath fails the test with
        // ClassNotFoundException.
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }

    static void idle() {
        // Load callbacks arrive as main-looper tasks, so without this the events list would stay
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerLoadsWithTheServerParameterReportsClicksAndFailures() throws Exception {
        CustomEventBanner banner = (CustomEventBanner) adapter("com.google.adn.AdnCustomEventBanner");
        banner.requestBannerAd(context, new Recorder(), "unit-banner", AdSize.BANNER, null, null);
        idle();
        // The server parameter passed to requestBannerAd becomes the ad unit id of the returned
        // PublisherAdView.
        assertEquals("unit-banner", ((PublisherAdView) bannerView).getAdUnitId());
        ((ViewGroup) bannerView).getChildAt(0).performClick();
        // From here loads fail with no-fill, which reaches the second Recorder as code 3 ("failed
        // 3"); that callback leaves bannerView as it was.
        MobileAds.setLoadError(MobileAds.ERROR_CODE_NO_FILL);
        banner.requestBannerAd(context, new Recorder(), "unit-banner", AdSize.BANNER, null, null);
        idle();
        assertEquals("[loaded, clicked, failed 3]", events.toString());
    }

    @Test
    public void interstitialLoadsThenShowsOnce() throws Exception {
        CustomEventInterstitial interstitial = (CustomEventInterstitial) adapter("com.google.adn.AdnCustomEventInterstitial");
        // Showing before any request adds nothing to events, as the final list shows.
        interstitial.showInterstitial();
        interstitial.requestInterstitialAd(context, new Recorder(), "unit-full", null, null);
        idle();
        interstitial.showInterstitial();
        idle();
        // A second show after the first one closed adds nothing, so the list holds a single
        // opened/closed pair.
        interstitial.showInterstitial();
        idle();
        assertEquals("[loaded, opened, closed]", events.toString());
    }

    @Test
    public void directBannerTaskShowsTheLoadedBannerAndTheHostBindsViews() {
        FrameLayout container = new FrameLayout(context);
        BannerAdController controller = new BannerAdController(container);
        // LoadTask is an inner class, so it is created on the controller and its run() is called
        // on this thread.
        controller.new LoadTask(AdSlot.PLAY_DETAIL).run();
        // The host hands the bound view to the callback; its unit id was never set, which gives
        // "bound null".
        new PublisherAdHost(view -> events.add("bound " + view.getAdUnitId()))
                .bind(new PublisherAdView(context), new AdRequestParcel(null));
        idle();
        assertSame(AdType.DIRECT_BANNER, controller.shownType);
        // The slot's ad view must be the container's first child once the direct banner is shown.
        assertSame(AdSlot.PLAY_DETAIL.getAdView(), container.getChildAt(0));
        assertEquals("[bound null]", events.toString());
    }
}
