/*
 * Turns download scheduler callbacks and service intents into state changes for playlist items and
 * their m3u8 sessions. Each change is written to the item store and to the stats recorder, keyed
 * by the URL's hash code. It then goes through updateSession to the session row, and a Message is
 * posted to the application so other code can react. The state codes used here are 4 (finished), 5
 * (started), 6 (paused or queued) and 9 (failed). startDownload, pauseDownload, notifyError,
 * notifyFailure and verifyAndFinish each set one of them before updateSession reads it.
 */
package app.core;

import android.content.Intent;
import android.os.Message;

import com.vividapplab.browser.plus.R;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class DownloadController extends DownloadScheduler {

    public MainActivity2 main;
    public M3u8DownloadDao statsRecorder;
    public M3u8ItemDao m3u8Dao;
    public DownloadItemStore itemStore;
    public M3u8DownloadList fileStore;

    /**
     * The application passed in must be a MainActivity2, since the constructor casts it and pulls
     * all four stores from it.
     */
    public DownloadController(BaseApplication app) {
        super(app);
        main = (MainActivity2) app;
        itemStore = main.components.create(DownloadItemStore.class);
        fileStore = main.getM3u8DownloadList();
        statsRecorder = main.getM3u8DownloadDao();
        m3u8Dao = main.getSessionStore();
    }

    /**
     * The scheduler callbacks cast each entry to PlaylistItem, so an entry of any other type fails
     * here with a ClassCastException.
     */
    @Override
    public void onProgress(DownloadEntry downloadItem, long bytesDownloaded) {
        updateProgress((PlaylistItem) downloadItem, bytesDownloaded);
    }

    @Override
    public void onTaskFinished(DownloadEntry downloadItem) {
        onItemFinished((PlaylistItem) downloadItem);
    }

    @Override
    public void onIdle() {
        // Posts a message with no item attached when the scheduler reports it is idle.
        Message msg = Message.obtain();
        msg.what = R.id.ig;
        this.app.postMessage(msg);
    }

    @Override
    public int getMaxConcurrent() {
        // Allows 5 transfers at once when the plugin is enabled and 3 otherwise.
        return ((MainActivity2) app).getBmllPlugin().isEnabled() ? 5 : 3;
    }

    @Override
    public void onResult(int action, DownloadEntry downloadItem) {
        dispatchAction(action, (PlaylistItem) downloadItem);
    }

    @Override
    public void onTaskChanged(DownloadEntry downloadItem) {
        onItemChanged((PlaylistItem) downloadItem);
    }

    @Override
    public void onTaskAdded(DownloadEntry downloadItem) {
        onItemAdded((PlaylistItem) downloadItem);
    }

    public void updateProgress(PlaylistItem downloadItem, long bytesDownloaded) {
        // The downloaded size is stored first; the stored record found by URL is then resized only
        // when its size differs, and the stats row keyed by the URL's hash code follows it.
        itemStore.updateDownloadedSize(downloadItem, bytesDownloaded);
        PlaylistItem existingItem = itemStore.findByUrl(downloadItem.getUrl());
        if (existingItem != null && existingItem.getSize() != downloadItem.getSize()) {
            existingItem.updateSize(downloadItem.getSize());
            statsRecorder.updateSize(downloadItem.getUrl().hashCode(), downloadItem.getSize());
        }
    }

    public void resumeDownload(PlaylistItem downloadItem) {
        try {
            // Queues the item, then starts its transfer again.
            queueDownload(downloadItem);
            startDownload(downloadItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void queueDownload(PlaylistItem downloadItem) {
        try {
            // Marks the item 6 before posting it, so the startDownload that follows in
            // resumeDownload moves it on to 5.
            itemStore.updateState(downloadItem, 6);
            Message message = Message.obtain();
            message.what = R.id.ie;
            message.obj = downloadItem;
            this.app.postMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void restoreDownload(PlaylistItem downloadItem) {
        resumeDownload(downloadItem);
    }

    @Override
    public void handleIntent(Intent intent, int flags) {
        // Every action reads the item id with a -49 default and looks up all items that share that
        // id (RETRY restarts them as RESTORE does).
        if ("com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_REQUEST".equals(intent.getAction())) {
            long downloadId = intent.getLongExtra("download_item_id", -49L);
            List<PlaylistItem> items = itemStore.findAllById(downloadId);
            if (items.isEmpty()) {
                // These exceptions are not caught here, so they propagate to whoever delivered the
                // intent.
                throw new IllegalStateException("downloadList is invalid isEmpty!");
            }
            // Items already in state 4 are not started again; the others get the source carried in
            // the intent before starting.
            for (PlaylistItem item : items) {
                item.setSource((DownloadSource) intent.getSerializableExtra("download_item_buss_id"));
                if (item.getState() != 4) {
                    startDownload(item);
                }
            }
        } else if ("com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_CANCEL".equals(intent.getAction())) {
            long downloadId = intent.getLongExtra("download_item_id", -49L);
            List<PlaylistItem> items = itemStore.findAllById(downloadId);
            if (items.isEmpty()) {
                throw new IllegalStateException("CANCEL m3u8 list is empty");
            }
            // Walks backwards, so the list may be changed while the items are processed. Each item
            // is queued, then stopped and its stored and stats records removed.
            for (int i = items.size() - 1; i >= 0; i--) {
                // Queuing posts the item's message first; finishDownload then stops it and deletes
                // its stored rows.
                queueDownload(items.get(i));
                finishDownload(items.get(i));
            }
        } else if ("com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_LATER".equals(intent.getAction())) {
            long downloadId = intent.getLongExtra("download_item_id", -49L);
            List<PlaylistItem> items = itemStore.findAllById(downloadId);
            if (items.isEmpty()) {
                // When no items share the id as a group, the id is tried as a single item's own id
                // before giving up.
                PlaylistItem item = itemStore.findById(downloadId);
                if (item == null) {
                    throw new IllegalStateException("appItem is invalid: " + item);
                }
                items = Collections.singletonList(item);
            }
            for (PlaylistItem item : items) {
                item.setSource((DownloadSource) intent.getSerializableExtra("download_item_buss_id"));
                queueDownload(item);
            }
        } else if ("com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_PAUSE".equals(intent.getAction())) {
            long downloadId = intent.getLongExtra("download_item_id", -49L);
            List<PlaylistItem> items = itemStore.findAllById(downloadId);
            if (items.isEmpty()) {
                throw new IllegalStateException("PAUSE m3u8 list is empty");
            }
            for (int i = items.size() - 1; i >= 0; i--) {
                PlaylistItem item = items.get(i);
                // Finished items (state 4) are left alone; the rest are stopped and marked 6.
                if (item.getState() != 4) {
                    pauseDownload(item);
                }
            }
        } else if ("com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_DELETE".equals(intent.getAction())) {
            long downloadId = intent.getLongExtra("download_item_id", -49L);
            List<PlaylistItem> items = itemStore.findAllById(downloadId);
            if (items.isEmpty()) {
                PlaylistItem item = itemStore.findById(downloadId);
                if (item == null) {
                    throw new IllegalStateException("appItem is invalid: " + item);
                }
                items = Collections.singletonList(item);
            }
            for (PlaylistItem item : items) {
                finishDownload(item);
            }
        } else if ("com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_RESTORE".equals(intent.getAction())
                || "com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_RETRY".equals(intent.getAction())) {
            long downloadId = intent.getLongExtra("download_item_id", -49L);
            List<PlaylistItem> items = itemStore.findAllById(downloadId);
            if (items.isEmpty()) {
                PlaylistItem item = itemStore.findById(downloadId);
                if (item == null) {
                    throw new IllegalStateException("appItem is invalid: " + item);
                }
                items = Collections.singletonList(item);
            }
            for (PlaylistItem item : items) {
                // RESTORE and RETRY both requeue and restart each item through resumeDownload.
                restoreDownload(item);
            }
        }
    }

    public void pauseDownload(PlaylistItem downloadItem) {
        try {
            stop(downloadItem);
            itemStore.updateState(downloadItem, 6);
            // The stats row takes the total size rounded up; for example, 1000.2 becomes 1001.
            statsRecorder.updateState(downloadItem.getUrl().hashCode(), 6, Math.ceil(downloadItem.getTotalSize()), downloadItem.getTimestamp());
            updateSession(downloadItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishDownload(PlaylistItem downloadItem) {
        try {
            stop(downloadItem);
            // Rows are removed by URL, and the stats row by the URL's hash code, after the
            // transfer is stopped.
            itemStore.deleteByUrl(downloadItem.getUrl());
            statsRecorder.deleteByVideoId(downloadItem.getUrl().hashCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startDownload(PlaylistItem downloadItem) {
        try {
            // State 5 is written before the storage check; a failed check then hands the item to
            // notifyError with code 116, which sets it back to 6.
            itemStore.updateState(downloadItem, 5);
            if (!StorageUtils.isWritable(new File(downloadItem.getFilePath()))) {
                notifyError(downloadItem, 116);
                return;
            }
            // After the write check, the transfer starts (or waits for a free slot), and the
            // notifier shows its progress.
            start(downloadItem);
            updateSession(downloadItem);
            Message message = Message.obtain();
            message.what = R.id.lk;
            // The message carries the item's session when it has one, so the notification
            // describes the whole stream.
            message.obj = getNotified(downloadItem);
            this.app.postMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void notifyError(PlaylistItem downloadItem, int errorCode) {
        try {
            itemStore.updateState(downloadItem, 6);
            statsRecorder.updateState(downloadItem.getUrl().hashCode(), 6, Math.ceil(downloadItem.getTotalSize()), downloadItem.getTimestamp());
            updateSession(downloadItem);
            Message message = Message.obtain();
            message.obj = getNotified(downloadItem);
            message.what = R.id.jx;
            // The error code rides in arg2 for the receiver of this message.
            message.arg2 = errorCode;
            this.app.postMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dispatchAction(int action, PlaylistItem downloadItem) {
        // Example: action 0 verifies the file, 2 reports error 117, 4 marks failure 122, 5
        // restarts the item, and any other value, such as 3, reports error 115.
        if (action == 0) {
            verifyAndFinish(downloadItem);
        } else if (action == 2) {
            notifyError(downloadItem, 117);
        } else if (action == 4) {
            notifyFailure(downloadItem, 122);
        } else if (action == 5) {
            resumeDownload(downloadItem);
        } else {
            notifyError(downloadItem, 115);
        }
    }

    public final void verifyAndFinish(PlaylistItem downloadItem) {
        try {
            long fileSize = StorageUtils.getFileSize(downloadItem.getFilePath());
            // The total size is truncated to a whole byte count. A total of 0, or any mismatch
            // with the file on disk, is routed to action 4, so the item fails with code 122.
            // Example: a total of 1000.7 gives 1000, which passes only if the file is exactly 1000
            // bytes.
            long expectedSize = (long) downloadItem.getTotalSize();
            if (expectedSize == 0 || fileSize != expectedSize) {
                dispatchAction(4, downloadItem);
                return;
            }
            itemStore.updateState(downloadItem, 4);
            statsRecorder.updateState(downloadItem.getUrl().hashCode(), 4, downloadItem.getSize(), downloadItem.getTimestamp());
            updateSession(downloadItem);
            // A stream download completes with its last segment.
            DownloadItem notified = getNotified(downloadItem);
            // getNotified runs after updateSession, so a session reads 4 only once all its
            // segments have finished, and earlier segments post nothing.
            if (notified.getState() != 4) {
                return;
            }
            Message message = Message.obtain();
            message.obj = notified;
            message.what = R.id.jw;
            this.app.postMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void notifyFailure(PlaylistItem downloadItem, int errorCode) {
        try {
            // State 9 makes updateSession mark the whole session failed.
            itemStore.updateState(downloadItem, 9);
            statsRecorder.updateState(downloadItem.getUrl().hashCode(), 9, Math.ceil(downloadItem.getTotalSize()), downloadItem.getTimestamp());
            updateSession(downloadItem);
            Message message = Message.obtain();
            message.obj = getNotified(downloadItem);
            message.what = R.id.id;
            message.arg2 = errorCode;
            this.app.postMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries a segment's state to its m3u8 session (found by the group id) and the session's
     * m3u8_item row: failed once a segment failed, finished once every segment is, else
     * downloading or the segment's state (paused). Direct downloads have no session.
     */
    public synchronized void updateSession(PlaylistItem downloadItem) {
        // Callers on different threads run this one at a time, so one segment's counts and session
        // write are not mixed with another's.
        M3u8Download session = (M3u8Download) fileStore.find(downloadItem.getItemId());
        if (session == null) {
            return;
        }
        // Segments are looked up by the session's group id, so the counts cover every item of the
        // same stream.
        List<PlaylistItem> segments = itemStore.findAllById(downloadItem.getItemId());
        int finished = 0;
        int failed = 0;
        for (PlaylistItem segment : segments) {
            if (segment.getState() == 4) {
                finished++;
            } else if (segment.getState() == 9) {
                failed++;
            }
        }
        session.setCounts(finished, segments.size());
        // Example: with 10 segments, 3 finished and none failed, a segment that has just reached 4
        // leaves the session at 5. All 10 finished gives 4, any failed segment gives 9, and a
        // paused segment (6) with none finished gives 6. An empty segment list makes finished
        // equal the size, so the session becomes 4.
        int state = downloadItem.getState() == 4 ? 5 : downloadItem.getState();
        session.setState(failed > 0 ? 9 : finished == segments.size() ? 4 : state);
        session.setTimeStamp(System.currentTimeMillis());
        // The session row is matched by its info URL and takes the state, size and time just set.
        m3u8Dao.updateStateAndTime(session.getInfoUrl(), session.getState(), session.getSize(), session.getTimeStamp());
    }

    /** The notifications follow a segment's m3u8 session; a direct download stands for itself. */
    public DownloadItem getNotified(PlaylistItem downloadItem) {
        DownloadItem session = fileStore.find(downloadItem.getItemId());
        return session != null ? session : downloadItem;
    }

    /**
     * Empty hooks; the scheduler's added, changed and finished callbacks end here.
     */
    public void onItemAdded(PlaylistItem downloadItem) {

    }

    public void onItemChanged(PlaylistItem downloadItem) {

    }

    public void onItemFinished(PlaylistItem downloadItem) {

    }

}
