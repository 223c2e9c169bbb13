package app.core;

/** The app's running tasks. */
public class TaskStore {
    public long lastId;

    /**
     * Takes a direct download: it gets a new id (ids only grow) and goes to the "video_download"
     * service's lists and records, its file in the folder.
     */
    public synchronized void add(DownloadFolder folder, DownloadTask task) {
        lastId = Math.max(lastId + 1, System.currentTimeMillis());
        task.setId(lastId);
        task.setPath(folder.getFile(String.valueOf(lastId)).getPath());
        task.setTimestamp(System.currentTimeMillis());
        ((MainActivity2) BaseApplication.getInstance()).getDownloader().add(task);
    }
}
