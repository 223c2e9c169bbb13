package app.core;

/**
 * A download of one file, measured in bytes.
 */
public interface FileDownload extends DownloadItem {
    /**
     * Downloaded amounts are doubles, while totals are whole longs.
     */
    double getDownloadedSize();

    long getTotalSize();

    double getDownloadedBytes();

    long getTotalBytes();

    void onCompleted();
}
