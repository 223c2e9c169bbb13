package app.core;

/**
 * A stream download (an m3u8 session), measured in segments.
 */
public interface StreamDownload extends DownloadItem {
    /**
     * Downloaded may be fractional; the total is whole.
     */
    double getDownloadedSize();

    long getTotalSize();
}
