/*
 * Adapts a web-site record to the download lists. Its id serves as the group id, and its single
 * size field answers both the downloaded and the total size, so progress always reads as complete.
 */
package app.core;

/**
 * A direct download's record as the local list groups it by state.
 */
public class DownloadGroupItem extends WebSite implements FileDownload {
    public DownloadSource source;

    @Override
    public long getItemId() {
        return id;
    }

    @Override
    public DownloadSource getSource() {
        return source;
    }

    @Override
    public double getDownloadedSize() {
        return size;
    }

    @Override
    public double getDownloadedBytes() {
        return size;
    }

    @Override
    public long getTotalSize() {
        return (long) size;
    }

    @Override
    public long getTotalBytes() {
        return (long) size;
    }

    /**
     * Completion only sets state 4, which DownloadList reads as finished; size is left unchanged.
     */
    @Override
    public void onCompleted() {
        state = 4;
    }
}
