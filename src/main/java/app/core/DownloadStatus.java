package app.core;

/**
 * Transfer status of a download: the bytes fetched so far.
 */
public class DownloadStatus {
    public double downloadedBytes;

    /**
     * A new object at 0 bytes each call, so no two downloads share one.
     */
    public static DownloadStatus initial() {
        return new DownloadStatus();
    }
}
