package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Receives the download intents (MainActivity2.requestDownload, pauseDownload, cancelDownload,
 * deleteDownload, retryDownload) and hands each to the "m3u8_download" controller, which runs the
 * transfers, and to the "video_download" controller, which keeps the direct downloads' records.
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is skipped; START_NOT_STICKY keeps the system from restarting the service
        // after a kill.
        if (intent != null) {
            BaseApplication app = (BaseApplication) getApplication();
            // Caught so the video_download controller still gets the intent.
            try {
                ((DownloadController) app.getModule("m3u8_download")).handleIntent(intent, flags);
            } catch (RuntimeException e) {
                // An id the controller does not know (a direct download's record only) is no transfer.
                e.printStackTrace();
            }
            ((VideoDownloadController) app.getModule("video_download")).handleIntent(intent, flags);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
