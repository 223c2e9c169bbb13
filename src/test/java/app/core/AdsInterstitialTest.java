/*
 * Drives one InterstitialAdManager whose show action and error handler write into an events list,
 * and whose failShow flag makes the show action throw. The activity count in AppState decides
 * background or foreground and is set back to zero after each test. The blocked-impression report
 * is read back from the EventReportManager log tag once the main looper has run. A second test
 * checks that ImpressionOnceListener passes only the first impression to its registered listener.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The SDK's interstitial show guard, its blocked-impression report and the once-only impression. */
@RunWith(RobolectricTestRunner.class)
public class AdsInterstitialTest {
    final MainActivity2 app = (MainActivity2) RuntimeEnvironment.getApplication();
    final List<String> events = new ArrayList<>();
    boolean failShow;

    /**
     * The event id "event-7" given here comes back in the blocked-impression log line.
     */
    final InterstitialAdManager manager = new InterstitialAdManager(new AdTaskParams("event-7"), app,
            new AdWebView(app), AdSlot.TRIGGER.getAdLoader(),
            (isAutoShow, context) -> {
                if (failShow) {
                    throw new AdShowException("no window");
                }
                events.add("shown");
            },
            () -> true, new BlockedImpressionReporter(app, Looper.getMainLooper()),
            new ErrorHandler() {
                public void reportBackgroundShow() {
                    events.add("background");
                }

                public void reportShowError(AdShowException e) {
                    events.add("error " + e.getMessage());
                }
            });

    @After
    public void noActivities() {
        AppState.setActivityCount(0);
    }

    @Test
    public void blockedInTheBackgroundThenShownOnceInTheForeground() {
        // No activities means the app is in the background: showAd refuses, the handler records
        // "background", and the posted report is logged.
        AppState.setActivityCount(0);
        assertFalse(manager.showAd(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BLOCKED_IMPRESSION package=" + app.getPackageName() + " event=event-7 reason=BLOCKED_REASON_BACKGROUND",
                ShadowLog.getLogsForTag(EventReportManager.TAG).get(0).msg);

        AppState.setActivityCount(1);
        // The show action throws, so showAd returns false and the handler gets the exception
        // message "no window".
        failShow = true;
        assertFalse(manager.showAd(false));
        failShow = false;
        assertTrue(manager.canShow());
        // The first foreground show succeeds and records "shown"; the second returns false and
        // records nothing.
        assertTrue(manager.showAd(true));
        assertFalse(manager.showAd(true));
        assertEquals("[background, error no window, shown]", events.toString());
    }

    @Test
    public void impressionReachesTheListenersOnce() {
        AdListener listener = () -> events.add("impression");
        ImpressionOnceListener once = new ImpressionOnceListener(
                Collections.singleton(new Registration<>(listener, CallbackExecutors.DEFAULT)));
        // Only the first call reaches the registered listener; the second adds nothing.
        once.onAdImpression();
        once.onAdImpression();
        assertEquals("[impression]", events.toString());
    }
}
