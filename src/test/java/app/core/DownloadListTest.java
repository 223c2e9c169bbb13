/*
 * Exercises the download list screen, DownloadActivity, opened either from a panel of the home
 * screen's bottom bar or from a completion notification's content intent. Tests start transfers
 * with the gate closed, check the running list, and tap rows to pause and resume them. They then
 * open the gate and wait for finished rows to leave the list. The downloaded list is checked for
 * its play intents and for deletion. Each row carries its DownloadTask as the tag of the second
 * child of R.id.download_info.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vividapplab.browser.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

/** Job 5: the download lists, opened from the home screen's bottom bar and from a notification. */
@RunWith(RobolectricTestRunner.class)
public class DownloadListTest extends DownloadTestSupport {
    /**
     * Set by fromHome, so a test can still read the home screen's views, such as R.id.eb, after
     * the list has opened.
     */
    public RootActivity home;

    /**
     * Registers and requests the download in one step; the service intent is only handled when the
     * test calls deliverIntents. The detail URL is what the play intent later carries as
     * download_detail_url.
     */
    public DownloadTask start(long id) {
        DownloadTask task = new DownloadTask();
        task.setId(id);
        task.setUrl(base + "/v.mp4");
        task.setTitle("clip");
        task.setDetailUrl(base + "/page");
        videoDownloads().add(task);
        app.requestDownload(id, DownloadSource.get());
        return task;
    }

    /**
     * Checks that the intent targets DownloadActivity before building it, then idles the main
     * looper so work posted during setup has run before the test reads list.rows.
     */
    public DownloadActivity open(Intent intent) {
        assertEquals(DownloadActivity.class.getName(), intent.getComponent().getClassName());
        DownloadActivity list = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Taps a panel of the home screen's bottom bar and opens the screen it starts. */
    public DownloadActivity fromHome(int panel) {
        home = HomeScreenTest.home(null);
        // The click is expected to start the list activity; the shadow hands over that intent and
        // open builds the screen from it.
        home.findViewById(panel).performClick();
        return open(shadowOf(home).getNextStartedActivity());
    }

    public DownloadController controller() {
        return (DownloadController) app.getModule("m3u8_download");
    }

    @Test
    public void aRunningRowPausesResumesLeavesWhenDoneAndCancelRemovesTheRecords() throws Exception {
        // The gate is closed before start so the transfer stays in progress while its row is
        // inspected and toggled.
        gate = new CountDownLatch(1);
        pages.put("/v.mp4", bytes(3000));
        DownloadTask task = start(7);
        deliverIntents();

        DownloadActivity list = fromHome(R.id.ce);
        // With one task in flight the home screen's R.id.eb text reads "1".
        assertEquals("1", ((TextView) home.findViewById(R.id.eb)).getText().toString());
        assertEquals("Downloading", ((TextView) list.findViewById(R.id.download_title)).getText().toString());
        View row = list.rows.getChildAt(0);
        assertEquals("clip", ((TextView) row.findViewById(R.id.download_name)).getText().toString());
        assertSame(task, ((ViewGroup) row.findViewById(R.id.download_info)).getChildAt(1).getTag());

        // Row clicks toggle: the first leaves the task at state 6 and not active in the
        // controller, and the second makes it active again. Each effect is checked only after
        // deliverIntents has run the started intents.
        row.performClick();
        deliverIntents();
        assertEquals(6, task.getState());
        assertFalse(controller().isActive(task));
        row.performClick();
        deliverIntents();
        assertTrue(controller().isActive(task));

        gate.countDown();
        // A finished task leaves the running list, so waiting for zero rows means waiting for the
        // transfer to end.
        await(() -> list.rows.getChildCount() == 0);
        assertEquals(4, task.getState());

        // cancelDownload still removes the finished task's DownloadItemStore record.
        app.cancelDownload(task);
        deliverIntents();
        assertNull(app.components.create(DownloadItemStore.class).findById(7));
        assertFalse(controller().isActive(task));
    }

    @Test
    public void aRecordLeftRunningIsRestoredPausedAndItsRowResumesPausesAndFinishesIt() throws Exception {
        pages.put("/v.mp4", bytes(3000));
        WebSite record = new WebSite();
        record.setId(9);
        record.setName("clip");
        record.setUrl(base + "/v.mp4");
        record.setPath(app.getRequestQueue().getCacheDir() + File.separator + 9);
        // restore turns this stored state 5 into a task at state 6, as the row's tag shows below.
        record.setState(5);
        app.getCacheStore().insert(record);
        videoDownloads().restore();

        // Closed after restore and before the clicks, so the resumed transfer is held until the
        // gate opens.
        gate = new CountDownLatch(1);
        DownloadActivity list = fromHome(R.id.ce);
        View row = list.rows.getChildAt(0);
        DownloadTask task = (DownloadTask) ((ViewGroup) row.findViewById(R.id.download_info)).getChildAt(1).getTag();
        assertEquals(6, task.getState());
        // Three clicks: resume, pause, resume again; the last leaves the task active so it can
        // finish once the gate opens.
        row.performClick();
        deliverIntents();
        assertTrue(controller().isActive(task));
        row.performClick();
        deliverIntents();
        assertFalse(controller().isActive(task));
        row.performClick();
        deliverIntents();

        gate.countDown();
        await(() -> list.rows.getChildCount() == 0);
        // All 3000 bytes arrive although the transfer was paused and resumed along the way.
        assertEquals(3000, (long) task.getDownloadedBytes());
        assertEquals(4, app.getCacheStore().loadItems().get(0).getState());
    }

    @Test
    public void downloadedRowsPlayAndDeleteAndANotificationOpensTheirList() throws Exception {
        pages.put("/v.mp4", bytes(3000));
        // A one-segment playlist, so the m3u8 session finishes alongside the direct download.
        pages.put("/a.m3u8", "#EXTM3U\n#EXTINF:4.0,\ns0.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        pages.put("/s0.ts", bytes(1000));
        DownloadTask task = start(8);
        M3u8Download session = new M3u8Download();
        session.setInfoUrl(base + "/a.m3u8");
        session.setName("show");
        videoDownloads().download(session, DownloadSource.get());
        deliverIntents();
        await(() -> task.getState() == 4 && session.getState() == 4);

        // Panel R.id.cd opens the downloaded list; the direct task is its first row and the
        // session its second.
        DownloadActivity list = fromHome(R.id.cd);
        assertEquals(2, list.rows.getChildCount());
        list.rows.getChildAt(0).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(task.getFilePath())), play.getData());
        assertEquals("video/*", play.getType());
        assertEquals("clip", play.getStringExtra("title"));
        assertEquals(base + "/page", play.getStringExtra("download_detail_url"));
        list.rows.getChildAt(1).performClick();
        // For a session, the played Uri is its local playlist file, getM3u8Path.
        assertEquals(Uri.fromFile(new File(session.getM3u8Path())), shadowOf(list).getNextStartedActivity().getData());

        // Deleting the session's row removes it from the in-memory list, the session store and
        // disk, leaving only the direct task's row.
        list.rows.getChildAt(1).findViewById(R.id.download_delete).performClick();
        deliverIntents();
        assertEquals(1, list.rows.getChildCount());
        assertNull(app.getM3u8DownloadList().find(session.getHash()));
        assertEquals(0, app.getSessionStore().loadAll().size());
        assertFalse(new File(session.getM3u8Path()).exists());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Task 8's completion notification sits under Integer.MAX_VALUE - 8. Its content intent,
        // read through the shadow PendingIntent, opens the "Downloaded" list.
        Intent tapped = shadowOf(shadowOf(manager).getNotification(Integer.MAX_VALUE - 8).contentIntent).getSavedIntent();
        DownloadActivity fromNotification = open(tapped);
        assertEquals("Downloaded", ((TextView) fromNotification.findViewById(R.id.download_title)).getText().toString());
        assertEquals(1, fromNotification.rows.getChildCount());
    }
}
