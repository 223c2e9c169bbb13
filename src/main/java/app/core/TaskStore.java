package app.core;

/** The app's running tasks. */
public class TaskStore {
    public long lastId;

    /**
     * Takes a direct download: it gets a new id (ids only grow) and goes to the "video_download"
     * service's lists and records, its file in the folder.
     */
    public synchronized void add(DownloadFolder folder, DownloadTask task) {
        // The larger of the last id plus one and the current time in ms. Two adds in the same
        // millisecond still get distinct, rising ids: last 1000 at time 1000 gives 1001.
        lastId = Math.max(lastId + 1, System.currentTimeMillis());
        task.setId(lastId);
        // The file is named by the id, so each download has its own name.
        task.setPath(folder.getFile(String.valueOf(lastId)).getPath());
        task.setTimestamp(System.currentTimeMillis());
        // Assumes the Application is a MainActivity2.
        MainActivity2 app = (MainActivity2) BaseApplication.getInstance();
        app.getDownloader().add(task);
        // 3: the found video is downloading; its popup rows follow the state from here.
        app.getConfigStore().setState(app.getBrowserState().findItem(String.valueOf(task.pageVideoId)), 3);
    }
}
