/*
 * Robolectric tests that start the home screen through HomeScreenTest.home, then check its video
 * rows, the expand and collapse card, the open-site and unlock dialogs, and a countdown view. The
 * video helper makes a HistoryItem whose title and address come from its id. The row helper adds
 * that item to the app's search index, sends R.id.js, idles, and scrolls the RecyclerView under
 * R.id.tx to its last position so the new row is bound before it is looked up by R.id.ow. Each
 * test then clicks or long-presses views and reads the resulting dialog back through
 * ShadowDialog.getLatestDialog.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.vividapplab.browser.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The home list's rows and dialogs: video rows, the action card, the unlock dialog, the countdown. */
@RunWith(RobolectricTestRunner.class)
public class HomeItemsTest {

    static HistoryItem video(long id) {
        HistoryItem video = new HistoryItem();
        video.setId(id);
        video.setTitle("Clip " + id);
        video.setUrl("https://example.com/" + id);
        return video;
    }

    /** The home list's row of a video put in the search index. */
    static View row(RootActivity activity, HistoryItem video) {
        // Adds the video under the browser state's primary type, so it is already in the index
        // when the R.id.js message is handled.
        HomeHostTest.app().getSearchIndex().add(HomeHostTest.app().getBrowserState().getPrimaryType(), video);
        HomeHostTest.app().sendEmpty(R.id.js);
        HomeHostTest.idle();
        RecyclerView list = activity.findViewById(R.id.tx);
        // Scrolls to the last adapter position and idles again, so the appended row is laid out
        // before findViewById looks for the first R.id.ow view in the list's tree.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        HomeHostTest.idle();
        return list.findViewById(R.id.ow);
    }

    @Test
    public void videoRowsBindAndTheirLongPressIsConsumed() {
        RootActivity activity = HomeScreenTest.home(null);
        PlaylistAdapter rows = new PlaylistAdapter();
        FrameLayout parent = new FrameLayout(activity);
        // Binds an ItemModel with a null item first, checking that a view-type-4 row with no video
        // binds without throwing; a real video is then bound into a fresh holder.
        RecyclerView.ViewHolder empty = rows.createViewHolder(parent, 4);
        rows.bindViewHolder(empty, new ItemModel(4, null));
        RecyclerView.ViewHolder holder = rows.createViewHolder(parent, 4);
        rows.bindViewHolder(holder, new ItemModel(4, video(7)));
        assertEquals("Clip 7", ((TextView) holder.itemView.findViewById(R.id.sb)).getText().toString());
        // performLongClick returns true only when a long-click listener consumed the event, and
        // that is what the test name asserts.
        assertTrue(holder.itemView.findViewById(R.id.ow).performLongClick());
    }

    @Test
    public void actionCardAsksOnceThenToggles() {
        RootActivity activity = HomeScreenTest.home(null);
        TextView button = activity.findViewById(R.id.od);
        // Clears the captured log so the Analytics count at the end covers only this click
        // sequence.
        ShadowLog.clear();
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExpandDialog);
        // The first click shows an ExpandDialog instead of toggling; clicking its R.id.c6 view
        // confirms, after which R.id.c0 is visible, the button reads Collapse and exactly one
        // Analytics entry was logged.
        dialog.findViewById(R.id.c6).performClick();
        HomeHostTest.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.c0).getVisibility());
        assertEquals("Collapse", button.getText().toString());
        assertEquals(1, ShadowLog.getLogsForTag(Analytics.TAG).size());
        // The second click toggles straight away: R.id.c0 goes away, the label returns to Expand,
        // and the latest dialog, the one already confirmed, is not showing again.
        button.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.c0).getVisibility());
        assertEquals("Expand", button.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A long press on a video row asks to open it; OK opens its address. */
    @Test
    public void videoRowLongPressAsksToOpenIt() {
        RootActivity activity = HomeScreenTest.home(null);
        // A long press on the indexed row is consumed and shows an AlertDialogView titled Open
        // site.
        assertTrue(row(activity, video(12)).performLongClick());
        HomeHostTest.idle();
        AlertDialogView dialog = (AlertDialogView) ShadowDialog.getLatestDialog();
        assertEquals("Open site", dialog.mTitleText.getText().toString());
        dialog.mPositiveBtn.performClick();
        HomeHostTest.idle();
        // The positive button must open the video's own address as the new primary
        // BrowserFragment's URL_KEY argument.
        BrowserFragment browser = (BrowserFragment) HomeScreenTest.primary(activity);
        assertEquals("https://example.com/12", browser.getArguments().getString("URL_KEY"));
    }

    /** A failed ad load ends in "Try again"; a loaded ad is shown and, once closed, unlocks the row. */
    @Test
    public void lockedRowUnlocksOnceItsAdClosed() {
        RootActivity activity = HomeScreenTest.home(null);
        HistoryItem video = video(11);
        video.setLocked(true);
        // Clicking a row whose video is locked shows an UnlockDialog instead of opening the video.
        row(activity, video).performClick();
        HomeHostTest.idle();
        UnlockDialog dialog = (UnlockDialog) ShadowDialog.getLatestDialog();
        // Makes ad loads fail with no-fill, so the next click on the message starts a load that
        // cannot succeed.
        MobileAds.setLoadError(MobileAds.ERROR_CODE_NO_FILL);
        dialog.messageView.performClick();
        // Advances simulated time by 21 seconds so tasks the failed load posted with a delay run;
        // the load error is then cleared so the next attempt succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        MobileAds.setLoadError(0);
        assertEquals("Try again", dialog.messageView.getText().toString());
        // With loads succeeding again, the second click must end with the dialog dismissed and the
        // video marked unlocked.
        dialog.messageView.performClick();
        HomeHostTest.idle();
        assertFalse(dialog.isShowing());
        assertTrue(video.isUnlocked());
    }

    @Test
    public void countdownTicksOnlyOnItsOwnTimer() {
        RootActivity activity = HomeScreenTest.home(null);
        // A one-element array holds the count so the anonymous subclass can change it.
        int[] ticks = {0};
        CountdownView countdown = new CountdownView(activity) {
            @Override
            public void updateCountdown(int what) {
                ticks[0]++;
            }
        };
        ((FrameLayout) activity.findViewById(R.id.i0)).addView(countdown);
        // Three R.id.l8 messages are sent before the looper runs, yet only one updateCountdown
        // call is expected, so these sends result in a single tick.
        for (int i = 0; i < 3; i++) {
            HomeHostTest.app().sendEmpty(R.id.l8);
        }
        HomeHostTest.idle();
        assertEquals(1, ticks[0]);
    }
}
