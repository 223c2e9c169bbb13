package app.core;

import android.content.Intent;
import android.os.Message;

import com.vividapplab.browser.plus.R;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The "video_download" service. It owns the LocalVideoService (site and download calls), puts
 * downloads into the lists the "m3u8_download" controller and the notifier read (a direct
 * download is one file, its own group; an m3u8 download is its session and segments) and starts
 * them through the download service; it restores the lists at start-up, follows the finished,
 * error and failure messages of direct downloads into their records, deletes the records and
 * files of a direct download or an m3u8 session on the DELETE intent, and takes the download
 * events MainActivity2 hands on.
 */
public class VideoDownloadController extends Module implements DownloadEventSink {
    public MainActivity2 main;
    public LocalVideoService localService;

    public VideoDownloadController(MainActivity2 app) {
        super(app, "video_download");
        this.main = app;
        // localService is set before restore, which reads from it.
        this.localService = new LocalVideoService(new ServiceHost(app), app);
        restore();
    }

    public DownloadItemStore getItemStore() {
        // Asks the components for the store on every call.
        return main.components.create(DownloadItemStore.class);
    }

    /** The m3u8 sessions with their segments, and the direct downloads' records. */
    public void restore() {
        // A failure anywhere stops the rest of the restore and is only printed.
        try {
            for (Map.Entry<M3u8Download, List<PlaylistItem>> entry : localService.getDownloadSessions().entrySet()) {
                main.getM3u8DownloadList().add(entry.getKey());
                for (PlaylistItem item : entry.getValue()) {
                    getItemStore().add(item);
                }
            }
            Map<Integer, List<DownloadGroupItem>> groups = localService.getDownloadGroups();
            if (groups != null) {
                new TabStateHandler(main, main).handle(new ResultMessage(groups));
                // An unfinished record goes back as a transfer the controller knows, as add hands one on.
                for (List<DownloadGroupItem> group : groups.values()) {
                    for (DownloadGroupItem record : group) {
                        if (record.getState() != 4) {
                            DownloadTask task = new DownloadTask();
                            task.setId(record.getId());
                            task.setName(record.getName());
                            task.setUrl(record.getUrl());
                            task.setPath(record.getPath());
                            task.setState(record.getState());
                            task.setTimestamp(record.getTimeStamp());
                            // The record leaves the list before its task joins, so it is not held
                            // twice.
                            main.getDownloadList().remove(record);
                            getItemStore().add(task);
                            main.getDownloadList().add(task);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Without a folder of its own, the file goes to the download folder, named by the task's id. */
    public void add(DownloadTask task) {
        // With task id 42, the path becomes the cache dir followed by "/42".
        if (task.getFilePath() == null) {
            task.setPath(main.getRequestQueue().getCacheDir() + File.separator + task.getId());
        }
        getItemStore().add(task);
        main.getDownloadList().add(task);
        WebSite record = new WebSite();
        record.setId(task.getId());
        record.setName(task.getName());
        record.setUrl(task.getUrl());
        record.setPath(task.getFilePath());
        record.setState(task.getState());
        record.setTimeStamp(task.getTimestamp());
        // The record copies the task's fields, so restore can rebuild it later.
        localService.insertDownloadItem(record);
    }

    public void start(long id, DownloadSource source) {
        main.requestDownload(id, source);
    }

    /** Saves the m3u8 session and its segments, then starts them. */
    public StartResult download(M3u8Download session, DownloadSource source) throws ServiceException {
        // startDownload runs first; when it throws, nothing is added to the lists.
        StartResult result = localService.startDownload(session);
        main.getM3u8DownloadList().add(session);
        for (PlaylistItem item : result.getItems()) {
            getItemStore().add(item);
        }
        // Counts start at 0 of the segment total, e.g. (0, 12) for 12 segments.
        session.setCounts(0, result.getItems().size());
        // The session's hash is its id for the download service.
        start(session.getHash(), source);
        return result;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only DownloadTask messages of R.id.jw, R.id.jx or R.id.id are followed.
        if (msg.obj instanceof DownloadTask && (msg.what == R.id.jw || msg.what == R.id.jx || msg.what == R.id.id)) {
            DownloadTask task = (DownloadTask) msg.obj;
            // The cache record takes the task's state and size.
            main.getCacheStore().updateState(task.getId(), task.getState(), task.getSize());
            // The found video's rows (HistoryAdapter) listen on its group's state.
            main.getConfigStore().setState(main.getBrowserState().findItem(String.valueOf(task.pageVideoId)), task.getState());
        }
    }

    public void handleIntent(Intent intent, int flags) {
        if ("com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_DELETE".equals(intent.getAction())) {
            long id = intent.getLongExtra("download_item_id", -49L);
            // Every entry with this id is removed, not only the first.
            for (DownloadItem item : main.getDownloadList().getAll()) {
                if (item.getId() == id) {
                    main.getDownloadList().remove(item);
                }
            }
            // A direct download's file and an m3u8 session's folder are both named by its id.
            StorageUtils.deleteDirectory(main.getRequestQueue().getCacheDir() + File.separator + id);
            // The cache record goes with the files.
            main.getCacheStore().deleteById(id);
            DownloadItem session = main.getM3u8DownloadList().find(id);
            // Only an m3u8 session also has its session store entry deleted.
            if (session != null) {
                main.getM3u8DownloadList().remove(session);
                main.getSessionStore().deleteByInfoUrl(((M3u8Download) session).getInfoUrl());
            }
        }
    }

    @Override
    public void onStatusEvent(long taskId, int status, String detail) {
        PlaylistItem item = getItemStore().findById(taskId);
        // Events for an unknown id are ignored.
        if (item != null) {
            item.setState(status);
        }
    }

    @Override
    public void onProgressEvent(long taskId, int status, String detail, long timestamp) {
        PlaylistItem item = getItemStore().findById(taskId);
        if (item != null) {
            item.setState(status);
            // Progress also records the event's timestamp.
            item.setTimestamp(timestamp);
        }
    }
}
