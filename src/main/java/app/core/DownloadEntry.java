package app.core;

/**
 * What the DownloadScheduler transfers: a URL fetched to a file.
 */
public interface DownloadEntry {
    String getUrl();

    String getFilePath();

    /**
     * Called with the Content-Length, or the fetched byte count when none came.
     */
    void setTotalSize(long totalSize);
}
