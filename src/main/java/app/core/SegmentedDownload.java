package app.core;

/**
 * A download made of segments (an m3u8 playlist), measured in segments.
 */
public interface SegmentedDownload extends DownloadItem {
    /**
     * Progress is counted in segments, not bytes; completed over total gives the fraction done.
     */
    long getCompletedCount();

    long getTotalCount();
}
