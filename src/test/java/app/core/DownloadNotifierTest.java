/*
 * Posts download messages through MainActivity2.sendMessage and checks the notifications that
 * result: progress on the "vivid_browser_download" channel, removal, and a completion notification
 * under Integer.MAX_VALUE minus the task id.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.os.Message;

import com.vividapplab.browser.plus.R;

import org.junit.Test;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/** Job 4: the download messages MainActivity2 routes reach the notifications. */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotifierTest extends DownloadTestSupport {

    /**
     * Idles the main looper after sending so the message is handled before the assertions run.
     */
    public void send(int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        app.sendMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void progressCompletionAndFailureShowOnTheirChannels() {
        DownloadTask task = new DownloadTask();
        task.setId(5);
        task.setTitle("clip");
        task.setState(5);
        task.setTotalSize(4096);
        task.setDownloadedSize(1536);
        app.getDownloadList().add(task);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);

        send(R.id.lk, task);
        // The first post shows progress 0; the computed value appears only after the notifier's
        // worker looper runs for two seconds.
        assertEquals(0, notifications.getNotification(5).extras.getInt(Notification.EXTRA_PROGRESS));
        shadowOf(app.components.getDownloadNotifier().workerThread.getLooper()).idleFor(Duration.ofSeconds(2));
        Notification progress = notifications.getNotification(5);
        assertEquals("vivid_browser_download", progress.getChannelId());
        // 1536 of 4096 bytes is 37.5 percent, shown as 37.
        assertEquals(37, progress.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals("Downloading", manager.getNotificationChannel("vivid_browser_download").getName().toString());
        assertEquals("Download completed", manager.getNotificationChannel("vivid_download_completed").getName().toString());

        // After R.id.id, nothing remains under id 5.
        send(R.id.id, task);
        assertNull(notifications.getNotification(5));

        send(R.id.lk, task);
        // R.id.lk then R.id.jw leaves nothing under 5 but a notification under Integer.MAX_VALUE -
        // 5.
        send(R.id.jw, task);
        assertNull(notifications.getNotification(5));
        assertNotNull(notifications.getNotification(Integer.MAX_VALUE - 5));
    }
}
