/*
 * Exercises AdSlot placements in the running app by subscribing to its message bus and recording
 * each message whose what is one of the six ids in NAMES, together with its obj, which the
 * assertions show to be the placement's name. Each test loads, attaches or shows a slot, runs the
 * main looper so the callbacks are delivered, then compares the recorded list. Load errors are
 * reset after each test, and a placement disabled by a test is enabled again in a finally block.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.vividapplab.browser.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The placements as the running app holds them: loads and shows report on the message bus. */
@RunWith(RobolectricTestRunner.class)
public class AdsPlacementTest {
    final MainActivity2 app = (MainActivity2) RuntimeEnvironment.getApplication();
    final List<String> bus = new ArrayList<>();
    /**
     * Message ids and the labels the assertions use; messages whose id is not here are not
     * recorded.
     */
    static final SparseArray<String> NAMES = new SparseArray<>();

    static {
        NAMES.put(R.id.nz, "loaded");
        NAMES.put(R.id.nv, "view-loaded");
        NAMES.put(R.id.ny, "failed");
        NAMES.put(R.id.o0, "opened");
        NAMES.put(R.id.nx, "closed");
        NAMES.put(R.id.nu, "clicked");
    }

    @Before
    public void listen() {
        // Subscribed again in each test's @Before, so each test's own bus list gets the messages.
        app.addListener(msg -> {
            if (NAMES.get(msg.what) != null) {
                bus.add(NAMES.get(msg.what) + " " + msg.obj);
            }
        });
    }

    @After
    public void letLoadsSucceed() {
        MobileAds.setLoadError(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullScreenPlacementLoadsShowsAndCloses() {
        assertTrue(app.getAmxPlugin().isSplashEnabled());
        assertTrue(AdSlot.SPLASH.load());
        idle();
        assertTrue(AdSlot.SPLASH.isReady());
        // A show on the ready slot posts opened and then closed; afterwards the slot is no longer
        // ready and app.paused is false again.
        assertTrue(AdSlot.SPLASH.show());
        idle();
        assertEquals("[loaded splash, opened splash, closed splash]", bus.toString());
        assertFalse(AdSlot.SPLASH.isReady());
        assertFalse(app.paused);
        // One show and one request have been counted in the plugin's preferences under these keys.
        assertEquals(1, app.getAmxPlugin().getPrefs().loadShowCount("splash_show_count"));
        assertEquals(1, app.getAmxPlugin().getPrefs().loadRequestCount("splash_request_count"));

        // The spinning wheel's reward is pending once its ad was shown and closed (R.id.io grants it).
        SpinRewardHandler spin = (SpinRewardHandler) AdSlot.SPINNING_REWARD.getHandler();
        // Refreshes the slot with both flags false, then shows it; the reward is pending once that
        // show has closed.
        AdSlot.SPINNING_REWARD.refresh(false, false);
        idle();
        AdSlot.SPINNING_REWARD.show();
        idle();
        assertTrue(spin.hasPendingReward());
    }

    @Test
    public void viewPlacementHandsOutItsViewAndAFailedLoadReportsFailed() {
        assertTrue(AdSlot.VIDEO_BROWSER_SITES.shouldLoad());
        AdSlot.VIDEO_BROWSER_SITES.load();
        idle();
        // The view placement hands out a group whose first child is the loaded ad; clicking it
        // posts "clicked".
        ViewGroup view = (ViewGroup) AdSlot.VIDEO_BROWSER_SITES.getView();
        assertNotNull(view.getChildAt(0));
        assertTrue(AdSlot.VIDEO_BROWSER_SITES.isShowing());
        view.getChildAt(0).performClick();
        idle();

        // With no-fill set, load still returns true but the slot stays not ready and "failed" is
        // posted.
        MobileAds.setLoadError(MobileAds.ERROR_CODE_NO_FILL);
        assertTrue(AdSlot.UNLOCK_WEBSITE.load());
        idle();
        assertFalse(AdSlot.UNLOCK_WEBSITE.isReady());
        // DOWNLOAD_INFO was never loaded in this test and gives no ad view.
        assertNull(AdSlot.DOWNLOAD_INFO.getAdView());
        assertEquals("[view-loaded video_browser_sites, clicked video_browser_sites, failed unlock_website]",
                bus.toString());
    }

    @Test
    public void aBoundScreenGetsItsFullScreenAdAsSoonAsItLoads() {
        // Attaching alone loads and shows: the bus holds loaded, opened and closed without a call
        // to show.
        AdSlot.PLAY_VIDEO.attach();
        idle();
        assertEquals("[loaded play_video, opened play_video, closed play_video]", bus.toString());
        assertTrue(AdSlot.PLAY_VIDEO.isAttached());
        AdSlot.PLAY_VIDEO.detach();
        assertFalse(AdSlot.PLAY_VIDEO.isAttached());
    }

    @Test
    public void aDisabledPlacementDoesNotLoad() {
        FeatureConfig config = AdSlot.APP_OUTER_AD.getConfig();
        config.setEnabled(false);
        try {
            // A disabled placement's load returns false and nothing is posted.
            assertFalse(AdSlot.APP_OUTER_AD.load());
            idle();
            assertEquals("[]", bus.toString());
        } finally {
            // The config is shared by the slot, so it is enabled again even when an assertion
            // fails.
            config.setEnabled(true);
        }
    }
}
