/*
 * Posts and refreshes system notifications for downloads, driven by messages passed to
 * dispatchMessage. One group of message codes posts a progress notification at 0 and, if any
 * download is in state 5, schedules message 0 on a background HandlerThread. That handler then
 * redraws the progress of every state-5 download every 2 seconds and stops rescheduling once none
 * remain. Other codes cancel a download's progress notification, and a third group also posts a
 * separate completion notification. Progress and completion notifications use their own channels,
 * which are created on each dispatch on Android O and later.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.vividapplab.browser.plus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class DownloadNotifier {
    public MainActivity2 appContext;
    public DownloadHandler handler;
    public HandlerThread workerThread;
    public NotificationManagerCompat notificationHelper;
    public Uri soundUri;

    public DownloadNotifier(BaseApplication application) {
        // The application context is cast, so the application object must supply a MainActivity2
        // context or construction throws ClassCastException.
        this.appContext = (MainActivity2) application.getApplicationContext();
        this.notificationHelper = NotificationManagerCompat.from(appContext);

        // The thread is started before its looper is read, so the polling done by the handler runs
        // off the calling thread.
        this.workerThread = new HandlerThread("download");
        this.workerThread.start();
        this.handler = new DownloadHandler(this.workerThread.getLooper());

        // Builds an android.resource URI that names the raw completion sound by resource id; it is
        // played directly before O and attached to the completion channel from O on.
        this.soundUri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://"
                        + this.appContext.getPackageName()
                        + "/" + R.raw.download_complete
        );
    }

    // Accessors that the worker thread's handler uses.

    public static List getPendingDownloads(DownloadNotifier notifier) {
        return notifier.loadPendingDownloads();
    }

    public static DownloadHandler getHandler(DownloadNotifier notifier) {
        return notifier.handler;
    }

    public static void updateProgress(DownloadNotifier notifier, DownloadItem download) {
        notifier.showProgress(download);
    }

    private class DownloadHandler extends Handler {
        public DownloadHandler(Looper looper) {
            super(looper);
        }

        /**
         * The message content is ignored: each run reloads the downloads in state 5 and posts a
         * fresh progress notification for each. It queues the next run 2000 ms later only if the
         * list was non-empty, which ends the loop once nothing is downloading.
         */
        @Override
        public void handleMessage(Message msg) {
            List pendingItems = DownloadNotifier.getPendingDownloads(DownloadNotifier.this);
            Iterator iterator = pendingItems.iterator();
            while (iterator.hasNext()) {
                DownloadNotifier.updateProgress(DownloadNotifier.this, (DownloadItem) iterator.next());
            }
            if (!pendingItems.isEmpty()) {
                DownloadNotifier.getHandler(DownloadNotifier.this).sendEmptyMessageDelayed(0, 2000);
            }
        }
    }

    /**
     * Returns the percent of bytes done, truncated toward zero; for example 250 of 1000 gives 0.25
     * times 100 = 25. Types other than StreamDownload and FileDownload, and a total of 0, yield 0,
     * so no division by zero occurs.
     */
    public final int getProgressPercent(DownloadItem download) {
        double downloaded;
        long total;
        if (download instanceof StreamDownload) {
            StreamDownload streamDownload = (StreamDownload) download;
            downloaded = streamDownload.getDownloadedSize();
            total = streamDownload.getTotalSize();
        } else if (download instanceof FileDownload) {
            FileDownload fileDownload = (FileDownload) download;
            downloaded = fileDownload.getDownloadedSize();
            total = fileDownload.getTotalSize();
        } else {
            downloaded = 0.0d;
            total = 0;
        }
        if (total == 0) {
            return 0;
        }
        return (int) ((downloaded / total) * 100.0d);
    }

    /**
     * Posts the first progress notification for a download with the bar at 0 of 100; its intent
     * carries 0 as video_id, whereas showProgress carries the download id.
     */
    public final void showIndeterminateProgress(DownloadItem download) {
        int downloadId = (int) download.getId();
        Intent intent = new Intent(appContext, ActivityClasses.getDownloadActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("video_id", 0L);
        intent.putExtra("from", 2);
        intent.putExtra("show_style", 1);
        // The download id is the request code, so each download has its own PendingIntent and
        // FLAG_UPDATE_CURRENT refreshes the extras of that one.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                appContext,
                downloadId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "vivid_browser_download");
        setupBuilder(builder);
        builder.setContentTitle(download.getName());
        builder.setContentIntent(pendingIntent);
        builder.setProgress(100, 0, false);
        Notification notification = builder.build();
        // Notifying under the same id as showProgress lets later polls replace this notification
        // in place.
        notificationHelper.notify(downloadId, notification);
    }

    /**
     * Called from each polling run; rebuilds the whole notification with the current percent and
     * posts it under the download's int id, replacing the previous one.
     */
    public final void showProgress(DownloadItem download) {
        int downloadId = (int) download.getId();
        Intent intent = new Intent(appContext, ActivityClasses.getDownloadActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("video_id", download.getId());
        intent.putExtra("from", 2);
        intent.putExtra("show_style", 1);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                appContext,
                downloadId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "vivid_browser_download");
        setupBuilder(builder);
        builder.setContentTitle(download.getName());
        builder.setContentIntent(pendingIntent);
        builder.setProgress(100, getProgressPercent(download), false);
        Notification notification = builder.build();
        notificationHelper.notify(downloadId, notification);
    }

    public final void showCompletedNotification(DownloadItem download) {
        if (download == null) {
            return;
        }
        // File and media downloads are told they completed before the notification is built.
        if (download instanceof FileDownload) {
            ((FileDownload) download).onCompleted();
        } else if (download instanceof MediaDownload) {
            ((MediaDownload) download).onCompleted();
        }
        Intent intent = new Intent(appContext, ActivityClasses.getDownloadActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("show_style", 2);
        // Completion notifications count down from Integer.MAX_VALUE so they do not replace
        // progress notifications: download 7 gets progress id 7 and completion id 2147483640.
        int notificationId = (int) (Integer.MAX_VALUE - download.getId());
        PendingIntent pendingIntent = PendingIntent.getActivity(
                appContext,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "vivid_download_completed");
        builder.setContentTitle(download.getName());
        builder.setContentIntent(pendingIntent);
        builder.setContentText(appContext.getResources().getString(R.string.fx));
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setSmallIcon(R.drawable.jn);
        builder.setAutoCancel(true);
        // Before O there are no channels, so sound and vibration are produced here; any exception
        // from them is swallowed so the notification is still posted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                playNotificationSound();
                vibrate();
            } catch (Exception ignored) {
            }
        }
        Notification notification = builder.build();
        notificationHelper.notify(notificationId, notification);
    }

    public void dispatchMessage(Message msg) {
        // Channels are created before any notification on every message; creating an existing
        // channel again does not duplicate it.
        createNotificationChannels();
        if (msg.what == R.id.lk || msg.what == R.id.jy || msg.what == R.id.lj) {
            // For these codes msg.obj must be a DownloadItem or null; null skips the notification
            // but still checks whether polling should start.
            DownloadItem download = (DownloadItem) msg.obj;
            if (download != null) {
                showIndeterminateProgress(download);
            }
            List downloads = loadPendingDownloads();
            // A loop already scheduled is not started twice.
            if (!downloads.isEmpty() && !handler.hasMessages(0)) {
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        } else if (msg.what == R.id.lf
                || msg.what == R.id.jx
                || msg.what == R.id.ih
                || msg.what == R.id.ii
                || msg.what == R.id.ld
                || msg.what == R.id.id) {
            DownloadItem download = (DownloadItem) msg.obj;
            if (download != null) {
                cancelNotification(download);
            }
        } else if (msg.what == R.id.le || msg.what == R.id.jw) {
            DownloadItem download = (DownloadItem) msg.obj;
            if (download != null) {
                // The ongoing progress notification is removed first, since the completion notice
                // uses a different id and would otherwise appear beside it.
                cancelNotification(download);
                showCompletedNotification(download);
            }
        }
    }

    public final void playNotificationSound() {
        // Plays the completion sound on the notification stream; used only below O.
        Ringtone ringtone = RingtoneManager.getRingtone(appContext, soundUri);
        ringtone.setStreamType(AudioManager.STREAM_NOTIFICATION);
        ringtone.play();
    }

    public final void vibrate() {
        Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates once for 500 ms; used only below O.
        vibrator.vibrate(500);
    }

    public final void cancelNotification(DownloadItem download) {
        // The long id is narrowed to int the same way as when the progress notification was
        // posted, so that same notification is cancelled.
        int downloadId = (int) download.getId();
        notificationHelper.cancel(downloadId);
    }

    /**
     * These settings are shared by the progress notifications: ongoing keeps them from being
     * swiped away while a download runs, and the text is cleared.
     */
    public final void setupBuilder(NotificationCompat.Builder builder) {
        builder.setContentText("");
        builder.setSmallIcon(R.drawable.jn);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setAutoCancel(true);
        builder.setOngoing(true);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
    }

    /**
     * Pending downloads are the union of two sources, each filtered by state 5 (downloading); the
     * list is empty when neither has matching items.
     */
    public final List<DownloadItem> loadPendingDownloads() {
        DownloadList downloadList = appContext.getDownloadList();
        M3u8DownloadList m3u8List = appContext.getM3u8DownloadList();
        // Regular downloads come first, then m3u8 downloads, each in the order its list returns
        // them.
        List result = new ArrayList();

        result.addAll(downloadList.getByState(5));

        result.addAll(m3u8List.getByState(5));

        return result;
    }

    public final void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String progressName = StringResources.getString(appContext, R.string.bo);
            String completedName = StringResources.getString(appContext, R.string.bt);

            // Progress channel - low importance
            NotificationChannel progressChannel = new NotificationChannel(
                    "vivid_browser_download",
                    progressName,
                    NotificationManager.IMPORTANCE_LOW
            );
            progressChannel.enableLights(false);
            progressChannel.enableVibration(false);
            progressChannel.setShowBadge(false);
            // This channel has no sound, vibration or lights, so updates posted every 2 seconds
            // stay silent, and VISIBILITY_SECRET hides them on the lock screen.
            progressChannel.setSound(null, null);
            progressChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            // Completed channel - high importance
            NotificationChannel completedChannel = new NotificationChannel(
                    "vivid_download_completed",
                    completedName,
                    NotificationManager.IMPORTANCE_HIGH
            );
            completedChannel.setLightColor(Color.GRAY);
            completedChannel.enableVibration(true);
            completedChannel.enableLights(true);
            completedChannel.setDescription(completedName);
            // Pattern values are off/on durations: wait 1000 ms, then vibrate 500 ms.
            completedChannel.setVibrationPattern(new long[]{1000, 500});
            completedChannel.setShowBadge(false);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .build();
            // The completion channel plays the same raw sound that playNotificationSound uses
            // before O.
            completedChannel.setSound(soundUri, audioAttributes);

            // Both channels are registered in one call; their ids must match the ones passed to
            // the notification builders.
            appContext.getSystemService(NotificationManager.class).createNotificationChannels(
                    Arrays.asList(completedChannel, progressChannel)
            );
        }
    }
}
