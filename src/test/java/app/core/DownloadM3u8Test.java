/*
 * Checks m3u8 downloads. A master playlist is followed to its variant, the media playlist is
 * rewritten to a local file, and one PlaylistItem row per segment is stored under the hash of the
 * master URL. Segment answers can be held through the segments latch so in-progress notifications
 * can be read before completion. The last test starts two streams from the browser's download
 * popup and checks that each keeps its own notification ids.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.vividapplab.browser.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Job 2: an m3u8 download follows the master playlist, stores its rows and fetches its segments. */
@RunWith(RobolectricTestRunner.class)
public class DownloadM3u8Test extends DownloadTestSupport {
    /** Holds the segments' answers (the playlists come before). */
    public CountDownLatch segments = new CountDownLatch(0);

    /**
     * Registers a master playlist with one variant, low/media.m3u8, whose segments resolve under
     * /low/; secondSegment lets a test point the second entry at a path with no page. Assigning
     * gate only after download() means earlier requests pass the open default gate, while later
     * ones wait on segments.
     */
    public M3u8Download start(String secondSegment) throws Exception {
        pages.put("/master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow/media.m3u8\n".getBytes(StandardCharsets.UTF_8));
        pages.put("/low/media.m3u8", ("#EXTM3U\n#EXTINF:4.0,\ns0.ts\n#EXTINF:3.5,\n" + secondSegment + "\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        pages.put("/low/s0.ts", bytes(1000));
        pages.put("/low/s1.ts", bytes(500));
        M3u8Download session = new M3u8Download();
        session.setInfoUrl(base + "/master.m3u8");
        session.setName("show");
        videoDownloads().download(session, DownloadSource.get());
        gate = segments;
        deliverIntents();
        return session;
    }

    @Test
    public void segmentsOfTheFirstVariantAreStoredWrittenAndFetched() throws Exception {
        M3u8Download session = start("s1.ts");
        // Rows and folders are keyed by String.hashCode of the master URL, widened to long.
        long hash = (base + "/master.m3u8").hashCode();

        String local = new String(Files.readAllBytes(new File(session.getM3u8Path()).toPath()), StandardCharsets.UTF_8);
        // The local playlist uses CRLF line ends, prefixes each segment name with its index, and
        // writes durations as whole numbers: 3.5 appears as 4.
        assertTrue(local, local.contains("#EXTINF:4\r\n0_s0.ts\r\n#EXTINF:4\r\n1_s1.ts\r\n"));
        await(() -> app.getSessionStore().loadAll().get(0).getState() == 4);

        List<PlaylistItem> rows = app.getM3u8DownloadDao().queryByM3u8Id(hash);
        assertEquals(2, rows.size());
        for (PlaylistItem row : rows) {
            assertEquals(4, row.getState());
            assertTrue(new File(row.getSavePath()).isFile());
        }
        // Rows come back in playlist order, so row 1 is s1.ts with its 500 bytes.
        assertEquals(500, new File(rows.get(1).getSavePath()).length());
        assertEquals(4, session.getState());
        assertEquals(2, session.getCompletedCount());
    }

    @Test
    public void aFailedSegmentFailsTheSessionInBothTables() throws Exception {
        M3u8Download session = start("gone.ts");
        long hash = (base + "/master.m3u8").hashCode();
        // gone.ts gets a 404: the first row reaches 4, the second 9, and the session's stored
        // record follows it to 9.
        await(() -> app.getM3u8DownloadDao().queryByM3u8Id(hash).get(0).getState() == 4
                && app.getM3u8DownloadDao().queryByM3u8Id(hash).get(1).getState() == 9
                && app.getSessionStore().loadAll().get(0).getState() == 9);
        assertEquals(9, session.getState());
    }

    @Test
    public void aStreamNotifiesUnderItsNameWithItsSegmentCounts() throws Exception {
        // Replaces the open default latch before start so segment answers wait and the session
        // stays in progress.
        segments = new CountDownLatch(1);
        M3u8Download session = start("s1.ts");
        int id = (int) session.getId();
        // Idling the main looper lets the in-progress notification be posted under the session id.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        assertEquals(1, notifications.size());
        assertEquals("show", String.valueOf(notifications.getNotification(id).extras.getCharSequence(Notification.EXTRA_TITLE)));
        // Progress is completed over total segments, so 1 of 2 gives 50; the test advances the
        // notifier's worker looper two seconds before the value shows.
        session.setCounts(1, 2);
        shadowOf(app.components.getDownloadNotifier().workerThread.getLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(50, notifications.getNotification(id).extras.getInt(Notification.EXTRA_PROGRESS));

        segments.countDown();
        // Once segments are released, the in-progress notification goes and the completion one
        // appears under Integer.MAX_VALUE minus the id, so the count stays at one.
        await(() -> notifications.getNotification(Integer.MAX_VALUE - id) != null);
        assertEquals("show", String.valueOf(notifications.getNotification(Integer.MAX_VALUE - id).extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertNull(notifications.getNotification(id));
        assertEquals(1, notifications.size());
    }

    /** Two streams started from the browser's popup in one run keep their own notifications. */
    @Test
    public void twoStreamsFromThePopupNotifyUnderTheirOwnIds() throws Exception {
        // Builds one playlist and one segment per name plus a JSON array of url and title entries;
        // each entry is prefixed with a comma and substring(1) drops the first.
        String[] names = {"One", "Two"};
        String found = "";
        for (String name : names) {
            pages.put("/" + name + ".m3u8", ("#EXTM3U\n#EXTINF:4.0,\n" + name + ".ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
            pages.put("/" + name + ".ts", bytes(1000));
            found += ",{\"url\":\"" + base + "/" + name + ".m3u8\",\"title\":\"Stream " + name + "\"}";
        }
        BrowserTest browser = new BrowserTest();
        browser.setUp();
        BrowserFragment f = browser.open("https://live.example/");
        JsBridgeBase bridge = (JsBridgeBase) BrowserTest.web(f).getJavascriptInterface("JNative");
        String json = "[" + found.substring(1) + "]";
        // Feeds the JSON to the page's JNative bridge as if from script, which fills the browser's
        // download popup.
        BrowserTest.fromScript(() -> bridge.onDownloadInfoSuccess(json));
        M3u8Download[] sessions = new M3u8Download[2];
        for (int i = 0; i < 2; i++) {
            // Each pass opens the popup, taps the R.id.gs view of row i, then waits until a
            // session with that URL's hash is in the download list.
            f.downloadButton.performClick();
            BrowserTest.idle(0);
            BrowserTest.row(f.popupMenu, i).findViewById(R.id.gs).performClick();
            long hash = (base + "/" + names[i] + ".m3u8").hashCode();
            await(() -> app.getM3u8DownloadList().find(hash) != null);
            sessions[i] = (M3u8Download) app.getM3u8DownloadList().find(hash);
        }
        // Closed after both sessions exist, so both transfers stay in progress while their two
        // notifications are counted.
        gate = new CountDownLatch(1);
        deliverIntents();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        assertEquals(2, notifications.size());
        gate.countDown();
        // Each session's completion notification sits at Integer.MAX_VALUE minus its own id and
        // carries its own "Stream" title.
        await(() -> notifications.getNotification(Integer.MAX_VALUE - (int) sessions[0].getId()) != null
                && notifications.getNotification(Integer.MAX_VALUE - (int) sessions[1].getId()) != null);
        assertEquals(2, notifications.size());
        for (int i = 0; i < 2; i++) {
            Notification done = notifications.getNotification(Integer.MAX_VALUE - (int) sessions[i].getId());
            assertEquals("Stream " + names[i], String.valueOf(done.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
    }
}
