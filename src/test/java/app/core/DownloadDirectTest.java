/*
 * Drives direct single-file downloads end to end against the local HTTP server. Each test
 * registers a DownloadTask with the video download module and asks the app to request, pause,
 * retry or delete it. It then hands the started service intents to DownloadService and polls until
 * the task's state changes. Assertions check the written file, the stored record, the completion
 * notification and the controller's running and waiting queues.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

/** Job 1: a direct download requested through MainActivity2 is fetched by the download service. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDirectTest extends DownloadTestSupport {

    /**
     * Points the task at the local server, so the body is whatever the test put in pages under
     * path; nothing is fetched until a request is made.
     */
    public DownloadTask addTask(long id, String path) {
        DownloadTask task = new DownloadTask();
        task.setId(id);
        task.setUrl(base + path);
        task.setTitle("clip");
        videoDownloads().add(task);
        return task;
    }

    @Test
    public void requestFetchesTheFileIntoTheDownloadFolderAndReportsCompletion() throws Exception {
        byte[] video = bytes(40000);
        pages.put("/v.mp4", video);
        DownloadTask task = addTask(7, "/v.mp4");

        app.requestDownload(7, DownloadSource.get());
        deliverIntents();
        await(() -> app.getCacheStore().loadItems().get(0).getState() == 4);

        assertEquals(4, task.getState());
        // The file lands in the request queue's cache directory under the task id; for id 7 that
        // is cacheDir, the separator, then "7".
        assertEquals(app.getRequestQueue().getCacheDir() + File.separator + 7, task.getFilePath());
        assertArrayEquals(video, Files.readAllBytes(new File(task.getFilePath()).toPath()));
        assertEquals(40000, app.getCacheStore().loadItems().get(0).getSize(), 0);
        // The completion notification sits under Integer.MAX_VALUE minus the task id, 2147483640
        // for id 7, apart from any notification under the plain id.
        Notification done = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(Integer.MAX_VALUE - 7);
        assertNotNull(done);
        assertEquals("vivid_download_completed", done.getChannelId());
    }

    @Test
    public void pauseHoldsTheDownloadAndRetryRestartsIt() throws Exception {
        pages.put("/v.mp4", bytes(1000));
        DownloadTask task = addTask(8, "/v.mp4");

        // Pausing before any request already leaves the task at state 6; retryDownload then
        // fetches the whole 1000-byte body.
        app.pauseDownload(task);
        deliverIntents();
        assertEquals(6, task.getState());

        app.retryDownload(task);
        deliverIntents();
        await(() -> task.getState() == 4);
        assertEquals(1000, new File(task.getFilePath()).length());
    }

    @Test
    public void atMostThreeTransfersRunAtOnceAndTheOthersWait() throws Exception {
        pages.put("/v.mp4", bytes(100));
        // A closed gate holds every server answer, so all five transfers stay open while the
        // controller's queues are counted.
        gate = new CountDownLatch(1);
        DownloadTask[] tasks = new DownloadTask[5];
        for (int i = 0; i < tasks.length; i++) {
            tasks[i] = addTask(20 + i, "/v.mp4");
            app.requestDownload(20 + i, DownloadSource.get());
        }
        deliverIntents();
        DownloadController controller = (DownloadController) app.getModule("m3u8_download");
        assertEquals(3, controller.running.size());
        assertEquals(2, controller.waiting.size());

        // Opening the gate lets the three running transfers finish, and the await needs all five,
        // the two waiting ones included, to reach state 4.
        gate.countDown();
        await(() -> {
            for (DownloadTask task : tasks) {
                if (task.getState() != 4) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void aMissingFileFailsAndDeleteDropsRecordAndFile() throws Exception {
        // No page is registered for this path, so the server answers 404 and the task ends at
        // state 9.
        DownloadTask task = addTask(9, "/missing.mp4");

        app.requestDownload(9, DownloadSource.get());
        deliverIntents();
        await(() -> app.getCacheStore().loadItems().get(0).getState() == 9);
        assertEquals(9, task.getState());

        app.deleteDownload(task);
        deliverIntents();
        assertEquals(0, app.getCacheStore().loadItems().size());
        assertEquals(null, app.components.create(DownloadItemStore.class).findById(9));
    }
}
