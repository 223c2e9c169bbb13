package app.core;

/**
 * A stream download, measured in bytes.
 */
public interface StreamDownload extends DownloadItem {
    double getDownloadedSize();

    long getTotalSize();
}
