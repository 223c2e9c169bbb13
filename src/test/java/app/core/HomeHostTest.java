/*
 * Tests RootActivity, the main host. It checks which fragment the host shows in R.id.i0 on first
 * run, after the guide, and when the full_version pref is false. It also checks the drawer opened
 * by the menu button and the home fragment's bus listener. Each start builds a fresh activity, and
 * prefs changed earlier in a test still hold for later starts.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.vividapplab.browser.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The main host (RootActivity), its BaseFragments and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class HomeHostTest {

    /**
     * Builds and sets up the activity, then idles a second so work posted during setup runs.
     */
    static ActivityController<RootActivity> start() {
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RootActivity.class)).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the looper and draws the window, which drives view animations such as the drawer's. */
    static void settle(android.app.Activity activity) {
        // Twenty rounds of 50 ms, one second in all; drawing the decor view into a 1x1 bitmap each
        // round lets view animations step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(new android.graphics.Canvas(
                    android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    static Fragment shown(RootActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.i0);
    }

    static MainActivity2 app() {
        return (MainActivity2) RuntimeEnvironment.getApplication();
    }

    @Test
    public void guideOnFirstRunThenHome() {
        RootActivity activity = start().get();
        PagerFragment guide = (PagerFragment) shown(activity);
        assertEquals(3, guide.pagerAdapter.getCount());
        // On the last of the three pages the next button shows. Tapping it replaces the guide with
        // HomeFragment and clears the guide pref, so a second activity opens straight on home.
        guide.viewPager.setCurrentItem(2);
        idle();
        assertEquals(android.view.View.VISIBLE, guide.nextButton.getVisibility());
        guide.nextButton.performClick();
        idle();
        assertEquals(HomeFragment.class, shown(activity).getClass());
        assertFalse(app().getPrefs().isShowGuide());
        assertEquals(HomeFragment.class, shown(start().get()).getClass());
    }

    @Test
    public void lastGuidePageMovesOnByItself() {
        RootActivity activity = start().get();
        ((PagerFragment) shown(activity)).viewPager.setCurrentItem(2);
        // Three seconds on the last page is enough for the guide to move on without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HomeFragment.class, shown(activity).getClass());
    }

    @Test
    public void backOnTheGuideGoesHome() {
        RootActivity activity = start().get();
        // Back on the guide shows home rather than finishing the activity.
        activity.onBackPressed();
        idle();
        assertEquals(HomeFragment.class, shown(activity).getClass());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void notTheFullVersionShowsTheSimpleHome() {
        app().getPrefs().setShowGuide(false);
        // With the guide off and full_version false, the host shows SimpleHomeFragment.
        app().getPrefs().prefs.edit().putBoolean("full_version", false).apply();
        assertEquals(SimpleHomeFragment.class, shown(start().get()).getClass());
    }

    /** The menu button posts R.id.kq through the host; the fragment gets it from the bus and opens the drawer; Back closes it. */
    @Test
    public void menuOpensTheDrawerAndBackClosesIt() {
        app().getPrefs().setShowGuide(false);
        ActivityController<RootActivity> controller = start();
        RootActivity activity = controller.get();
        DrawerLayout drawer = activity.findViewById(R.id.ec);
        activity.findViewById(R.id.i6).performClick();
        settle(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Back closes the open drawer first and does not finish the activity.
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
        HomeFragment home = (HomeFragment) shown(activity);
        // The home fragment's listener is in the app handler's list while the activity lives and
        // leaves it on destroy.
        assertTrue(app().handler.listeners.contains(home.listener));
        controller.destroy();
        assertFalse(app().handler.listeners.contains(home.listener));
    }
}
