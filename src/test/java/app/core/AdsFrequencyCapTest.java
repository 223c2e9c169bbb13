/*
 * Checks AdFrequencyCap.canShow against an AdConfig whose limits each test sets, with an anonymous
 * cap that asks for both the network and the screen checks. Its answers are compared with those of
 * the rate dialog's cap on the FUNC_RATE slot, which still answers yes without a network. Counts
 * and times are set through the cap's setters, so no test waits. Network, keyguard and power state
 * come from Robolectric shadows of the system services.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.net.ConnectivityManager;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The placements' frequency caps: day window, request and show limits, delays, network and screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsFrequencyCapTest {
    /**
     * One hour in milliseconds; every time below is set as an offset from now in these units.
     */
    static final long HOUR = 3600000L;
    final MainActivity2 app = (MainActivity2) RuntimeEnvironment.getApplication();
    final AdConfig config = new AdConfig();
    /**
     * Both overrides return true, so the network and screen tests can make this cap refuse.
     */
    final AdFrequencyCap cap = new AdFrequencyCap(app, app.getAmxPlugin(), "test") {
        @Override
        public boolean requiresNetworkCheck() {
            return true;
        }

        @Override
        public boolean requiresScreenOn() {
            return true;
        }
    };

    @Test
    public void limitsIntervalAndDailyReset() {
        // Two requests reach requestLimit 2 and canShow turns false; after the request count is
        // cleared, one show inside the one-hour interval also refuses.
        config.requestLimit = 2;
        config.showLimit = 2;
        config.showIntervalHours = 1f;
        assertTrue(cap.canShow(config));
        cap.recordRequest();
        cap.recordRequest();
        assertFalse(cap.canShow(config));
        cap.setRequestCount(0);
        cap.recordShow();
        assertFalse(cap.canShow(config));
        cap.setShowTime(System.currentTimeMillis() - 2 * HOUR);
        // With the last show moved two hours back the interval has passed; the second show that
        // follows then reaches showLimit 2 and refuses even once the interval is over.
        assertTrue(cap.canShow(config));
        cap.recordShow();
        cap.setShowTime(System.currentTimeMillis() - 2 * HOUR);
        assertFalse(cap.canShow(config));
        // A begin time 25 hours back is past the day window, so canShow allows again and the show
        // count reads 0 afterwards.
        cap.setBeginTime(System.currentTimeMillis() - 25 * HOUR);
        assertTrue(cap.canShow(config));
        assertEquals(0, cap.getShowCount());

        // A request after the day window restarts the count and the window.
        cap.setBeginTime(System.currentTimeMillis() - 25 * HOUR);
        // A count of 5 that recordRequest brings to 1, with the begin time moved to now.
        cap.setRequestCount(5);
        cap.recordRequest();
        assertEquals(1, cap.getRequestCount());
        assertTrue(System.currentTimeMillis() - cap.getBeginTime() < HOUR);
    }

    @Test
    public void startDelayAfterInstallAndTheRateDialogsOwnIntervalCheck() {
        RateFrequencyCap rateCap = (RateFrequencyCap) AdSlot.FUNC_RATE.getSlotState().getFrequencyCap();
        // With a two-hour start delay and one hour since install the generic cap refuses, while
        // the rate cap's canShow allows and only isIntervalSatisfied applies the delay; at three
        // hours both pass.
        config.startDelayHours = 2;
        InstallInfo.getInstance().setTimeSinceInstall(HOUR);
        try {
            assertFalse(cap.canShow(config));
            assertTrue(rateCap.canShow(config));
            assertFalse(rateCap.isIntervalSatisfied(config));
            InstallInfo.getInstance().setTimeSinceInstall(3 * HOUR);
            assertTrue(cap.canShow(config));
            assertTrue(rateCap.isIntervalSatisfied(config));
        } finally {
            // InstallInfo is one shared instance, so it is put back to 30 days after install and
            // the start delay stays satisfied for the other tests.
            InstallInfo.getInstance().setTimeSinceInstall(30 * 24 * HOUR);
        }
    }

    @Test
    public void networkAndScreenAreCheckedOnlyWhereAsked() {
        AdFrequencyCap rateCap = AdSlot.FUNC_RATE.getSlotState().getFrequencyCap();
        // With no active network the cap that asks for it refuses, the rate cap still allows, and
        // the SPLASH slot's load returns false.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(cap.canShow(config));
        assertTrue(rateCap.canShow(config));
        assertFalse(AdSlot.SPLASH.load());
    }

    @Test
    public void aLockedOrDarkScreenStopsACapThatNeedsTheScreen() {
        // A locked keyguard refuses; once it is unlocked, a screen that is not interactive refuses
        // too, while the FUNC_SHARE controller still answers shouldShow true.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        assertFalse(cap.canShow(config));
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        assertTrue(cap.canShow(config));
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        assertFalse(cap.canShow(config));
        assertTrue(AdSlot.FUNC_SHARE.getHandler().getController().shouldShow(AdSlot.FUNC_SHARE.getConfig()));
    }
}
