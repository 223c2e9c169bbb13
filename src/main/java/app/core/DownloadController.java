package app.core;

import android.content.Intent;
import android.os.Message;

import com.vividapplab.browser.plus.R;

import java.io.File;
import java.util.List;

public class DownloadController extends DownloadScheduler {

    public MainActivity2 downloadManager;
    public DownloadRecordDao statsRecorder;
    public M3u8ItemDao m3u8Dao;
    public DownloadItemStore itemStore;
    public DownloadCache fileStore;

    public DownloadController(BaseApplication context) {
        super(context);
        downloadManager = (MainActivity2) context;
        itemStore = downloadManager.getAdLoader();
        fileStore = downloadManager.getWebViewHolder();
        statsRecorder = downloadManager.getTabManager();
        m3u8Dao = downloadManager.getSessionStore();
    }

    @Override
    public void onProgress(DownloadEntry downloadItem, long bytesDownloaded) {
        updateProgress((VideoDownloadItem) downloadItem, bytesDownloaded);
    }

    @Override
    public void onTaskFinished(DownloadEntry downloadItem) {
        onItemFinished((VideoDownloadItem) downloadItem);
    }

    @Override
    public void onIdle() {
        Message msg = Message.obtain();
        msg.what = R.id.ig;
        this.app.postMessage(msg);
    }

    @Override
    public int getMaxConcurrent() {
        // Allows five downloads at once when the plugin is on, otherwise three.
        return ((MainActivity2) app).getBmllPlugin().isEnabled() ? 5 : 3;
    }

    @Override
    public void onResult(int action, DownloadEntry downloadItem) {
        dispatchAction(action, (VideoDownloadItem) downloadItem);
    }

    @Override
    public void onTaskChanged(DownloadEntry downloadItem) {
        onItemChanged((VideoDownloadItem) downloadItem);
    }

    @Override
    public void onTaskAdded(DownloadEntry downloadItem) {
        onItemAdded((VideoDownloadItem) downloadItem);
    }

    public void updateProgress(VideoDownloadItem downloadItem, long bytesDownloaded) {
        itemStore.updateDownloadedSize(downloadItem, bytesDownloaded);
        // Only a stored item whose size differs is resized, and the stats record is updated with
        // it.
        VideoDownloadItem existingItem = (VideoDownloadItem) itemStore.findByUrl(downloadItem.getUrl());
        if (existingItem != null && existingItem.getSize() != downloadItem.getSize()) {
            existingItem.updateSize(downloadItem.getSize());
            statsRecorder.updateSize(downloadItem.getUrl(), downloadItem.getSize());
        }
    }

    public void resumeDownload(VideoDownloadItem downloadItem) {
        try {
            // Queues the item first, then removes its stored and stats records by URL.
            queueDownload(downloadItem);
            itemStore.deleteByUrl(downloadItem.getUrl());
            statsRecorder.delete(downloadItem.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void queueDownload(VideoDownloadItem downloadItem) {
        try {
            itemStore.updateState(downloadItem, 6);
            Message message = Message.obtain();
            message.what = R.id.ie;
            message.obj = downloadItem;
            this.app.postMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void restoreDownload(VideoDownloadItem downloadItem) {
        resumeDownload(downloadItem);
    }

    @Override
    public void handleIntent(Intent intent, int flags) {
        // Every action reads the item id with a -49 default and looks up all items that share that
        // id.
        if ("com.bckd.add.vi.38.ACTION_SERVICE_VIDEO_DOWNLOAD_REQUEST".equals(intent.getAction())) {
            long downloadId = intent.getLongExtra("download_item_id", -49L);
            List<VideoDownloadItem> items = itemStore.findAllById(downloadId);
            // Start and cancel throw on an empty list, while later, delete and restore accept a
            // lone item found by id.
            if (items.isEmpty()) {
                throw new IllegalStateException("downloadList is invalid isEmpty!");
            }
            for (VideoDownloadItem item : items) {
                item.setSource((DownloadSource) intent.getSerializableExtra("download_item_buss_id"));
                // Items in state 4, the finished state set by verifyAndFinish, are not restarted.
                if (item.getState() != 4) {
                    startDownload(item);
                }
            }
        } else if ("com.bckd.add.vi.38.ACTION_SERVICE_VIDEO_DOWNLOAD_CANCEL".equals(intent.getAction())) {
            long downloadId = intent.getLongExtra("download_item_id", -49L);
            List<VideoDownloadItem> items = itemStore.findAllById(downloadId);
            if (items.isEmpty()) {
                throw new IllegalStateException("CANCEL m3u8 list is empty");
            }
            // Walks backwards, so the list may be changed while the items are processed.
            for (int i = items.size() - 1; i >= 0; i--) {
                resumeDownload(items.get(i));
            }
        } else if ("com.bckd.add.vi.38.ACTION_SERVICE_VIDEO_DOWNLOAD_LATER".equals(intent.getAction())) {
            long downloadId = intent.getLongExtra("download_item_id", -49L);
            List<VideoDownloadItem> items = itemStore.findAllById(downloadId);
            if (items.isEmpty()) {
                VideoDownloadItem item = itemStore.findById(downloadId);
                if (item == null) {
                    throw new IllegalStateException("appItem is invalid: " + item);
                }
            } else {
                for (VideoDownloadItem item : items) {
                    item.setSource((DownloadSource) intent.getSerializableExtra("download_item_buss_id"));
                    queueDownload(item);
                }
            }
        } else if ("com.bckd.add.vi.38.ACTION_SERVICE_VIDEO_DOWNLOAD_PAUSE".equals(intent.getAction())) {
            long downloadId = intent.getLongExtra("download_item_id", -49L);
            List<VideoDownloadItem> items = itemStore.findAllById(downloadId);
            if (items.isEmpty()) {
                throw new IllegalStateException("PAUSE m3u8 list is empty");
            }
            for (int i = items.size() - 1; i >= 0; i--) {
                VideoDownloadItem item = items.get(i);
                if (item.getState() != 4) {
                    pauseDownload(item);
                }
            }
        } else if ("com.bckd.add.vi.38.ACTION_SERVICE_VIDEO_DOWNLOAD_DELETE".equals(intent.getAction())) {
            long downloadId = intent.getLongExtra("download_item_id", -49L);
            List<VideoDownloadItem> items = itemStore.findAllById(downloadId);
            if (items.isEmpty()) {
                VideoDownloadItem item = itemStore.findById(downloadId);
                if (item == null) {
                    throw new IllegalStateException("appItem is invalid: " + item);
                }
            } else {
                for (VideoDownloadItem item : items) {
                    finishDownload(item);
                }
            }
        } else if ("com.bckd.add.vi.38.ACTION_SERVICE_VIDEO_DOWNLOAD_RESTORE".equals(intent.getAction())) {
            long downloadId = intent.getLongExtra("download_item_id", -49L);
            List<VideoDownloadItem> items = itemStore.findAllById(downloadId);
            if (items.isEmpty()) {
                VideoDownloadItem item = itemStore.findById(downloadId);
                if (item == null) {
                    throw new IllegalStateException("appItem is invalid: " + item);
                }
            } else {
                for (VideoDownloadItem item : items) {
                    restoreDownload(item);
                }
            }
        }
    }

    public void pauseDownload(VideoDownloadItem downloadItem) {
        try {
            // This calls itself with the same argument, so the state updates after it are not
            // reached.
            pauseDownload(downloadItem);
            itemStore.updateState(downloadItem, 6);
            statsRecorder.updateState(downloadItem.getUrl(), 6, Math.ceil(downloadItem.getTotalSize()), downloadItem.getTimeStamp());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishDownload(VideoDownloadItem downloadItem) {
        try {
            itemStore.deleteByUrl(downloadItem.getUrl());
            statsRecorder.delete(downloadItem.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startDownload(VideoDownloadItem downloadItem) {
        try {
            itemStore.updateState(downloadItem, 5);
            // An unwritable target path reports error 116 and the item stays in state 5.
            if (!StorageUtils.isWritable(new File(downloadItem.getFilePath()))) {
                notifyError(downloadItem, 116);
                return;
            }
            // After the write check, the item's stored and stats records are removed.
            finishDownload(downloadItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void notifyError(VideoDownloadItem downloadItem, int errorCode) {
        try {
            itemStore.updateState(downloadItem, 6);
            statsRecorder.updateState(downloadItem.getUrl(), 6, Math.ceil(downloadItem.getTotalSize()), downloadItem.getTimeStamp());
            Message message = Message.obtain();
            message.obj = downloadItem;
            message.what = R.id.jx;
            message.arg2 = errorCode;
            this.app.postMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Action 0 checks and completes, 2 reports error 117, 4 fails with 122, 5 requeues, and any
     * other reports error 115.
     */
    public void dispatchAction(int action, VideoDownloadItem downloadItem) {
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

    public final void verifyAndFinish(VideoDownloadItem downloadItem) {
        try {
            long fileSize = StorageUtils.getFileSize(downloadItem.getFilePath());
            long expectedSize = (long) downloadItem.getTotalSize();
            // A zero expected size or a file of another size is treated as a failure, never a
            // completion.
            if (expectedSize == 0 || fileSize != expectedSize) {
                dispatchAction(4, downloadItem);
                return;
            }
            // State 4 marks the download finished and is what handleIntent skips.
            itemStore.updateState(downloadItem, 4);
            statsRecorder.updateState(downloadItem.getUrl(), 4, downloadItem.getSize(), downloadItem.getTimeStamp());
            Message message = Message.obtain();
            message.obj = downloadItem;
            message.what = R.id.jw;
            this.app.postMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void notifyFailure(VideoDownloadItem downloadItem, int errorCode) {
        try {
            // State 9 marks a failure, apart from the state 6 used for errors and pauses.
            itemStore.updateState(downloadItem, 9);
            statsRecorder.updateState(downloadItem.getUrl(), 9, Math.ceil(downloadItem.getTotalSize()), downloadItem.getTimeStamp());
            Message message = Message.obtain();
            message.obj = downloadItem;
            message.what = R.id.id;
            message.arg2 = errorCode;
            this.app.postMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onItemAdded(VideoDownloadItem downloadItem) {

    }

    public void onItemChanged(VideoDownloadItem downloadItem) {

    }

    public void onItemFinished(VideoDownloadItem downloadItem) {

    }

}
