/*
 * Robolectric tests of the launch path. The launch helper builds HostActivity from the package's
 * launcher intent with an optional data Uri, advances the main looper 12 seconds, requires the
 * launcher to be finishing, and returns the next activity it started. The tests check that intent
 * for RootActivity, the deep link and the With_Interstitial extra when the splash ad works, is
 * disabled or fails to load. They also check that the site-list ad loaded at launch appears in the
 * home list. A reflection test requires every class returned by ActivityClasses to be a declared
 * activity.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.vividapplab.browser.plus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The launcher (HostActivity running SplashHandler) and where ActivityClasses sends each target. */
@RunWith(RobolectricTestRunner.class)
public class HomeLauncherTest {

    @After
    public void tearDown() {
        // MobileAds keeps the load error in static state, so it is reset after each test to keep
        // the failed-load test from affecting later ones.
        com.google.android.gms.ads.MobileAds.setLoadError(0);
    }

    static Intent launch(Uri data) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.setData(data);
        Activity launcher = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        // Twelve simulated seconds let delayed splash work run, because the assertion that follows
        // needs the launcher to have finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void launcherOpensTheMainScreenWithTheDeepLink() {
        // The deep link given to the launcher must be passed on unchanged as the data of the
        // RootActivity intent.
        Intent main = launch(Uri.parse("https://example.com/a"));
        assertEquals(RootActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("https://example.com/a", main.getDataString());
        assertTrue(main.hasExtra("With_Interstitial"));
    }

    @Test
    public void disabledSplashOpensTheMainScreenAtOnce() {
        // Turning off the splash slot's config before launch makes the launcher go straight on,
        // which the false With_Interstitial extra confirms.
        AdSlot.SPLASH.getConfig().setEnabled(false);
        Intent main = launch(null);
        assertEquals(RootActivity.class.getName(), main.getComponent().getClassName());
        // The default is true, so a missing extra fails the assertion instead of passing as false.
        assertEquals(false, main.getBooleanExtra("With_Interstitial", true));
    }

    @Test
    public void failedSplashLoadOpensTheMainScreen() {
        // Even when loads fail with no-fill, the launcher must still start RootActivity.
        com.google.android.gms.ads.MobileAds.setLoadError(com.google.android.gms.ads.MobileAds.ERROR_CODE_NO_FILL);
        assertEquals(RootActivity.class.getName(), launch(null).getComponent().getClassName());
    }

    /** The site-list ad the launcher loads reaches the home list, after the guide and on a later start. */
    @Test
    public void launcherLoadedAdReachesTheHomeList() {
        // Runs twice: the first start shows the guide, which is dismissed with the PagerFragment's
        // next button, and the second start is checked without it.
        for (int run = 0; run < 2; run++) {
            // RootActivity is built from the intent the launcher started, so it receives exactly
            // what the launcher passed on.
            ActivityController<RootActivity> main = Robolectric.buildActivity(RootActivity.class, launch(null)).setup();
            HomeHostTest.idle();
            if (run == 0) {
                ((PagerFragment) HomeHostTest.shown(main.get())).nextButton.performClick();
                HomeHostTest.idle();
            }
            RecyclerView list = main.get().findViewById(R.id.tx);
            // findContainingItemView returns null unless the ad's view is inside one of the list's
            // item views.
            assertNotNull(list.findContainingItemView(AdSlot.VIDEO_BROWSER_SITES.getAd().adView));
            main.destroy();
        }
    }

    @Test
    public void everyTargetIsADeclaredActivity() throws Exception {
        for (java.lang.reflect.Method method : ActivityClasses.class.getMethods()) {
            if (method.getDeclaringClass() == ActivityClasses.class) {
                // invoke(null) needs each public method that ActivityClasses declares to be static
                // and take no arguments; getActivityInfo throws NameNotFoundException for an
                // undeclared class, which fails the test.
                Class<?> target = (Class<?>) method.invoke(null);
                assertNotNull(method.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                        .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), target), 0));
            }
        }
    }
}
