package app.core;

/**
 * A download that is told when it completed.
 */
public interface MediaDownload extends DownloadItem {
    /**
     * Called once the download has finished.
     */
    void onCompleted();
}
