/*
 * Common state of a file transfer. It is both the entry DownloadScheduler fetches (URL, file path,
 * total size) and the record the download lists show. Several accessor pairs share one field: url
 * backs getUrl and getDownloadUrl, and path backs getFilePath and getSavePath. The downloaded byte
 * count lives in a separate DownloadStatus, which can be replaced whole.
 */
package app.core;

/**
 * Base of a downloadable file: a playlist segment or a direct download. Its group id (getItemId)
 * is the id the download intents carry; its URL hash keys its m3u8_download row.
 */
public abstract class Downloadable implements FileDownload, DownloadEntry {
    public long id;
    /**
     * The group id returned by getItemId, so files that share an m3u8Id report the same item id
     * while id stays unique to each file.
     */
    public long m3u8Id;
    /**
     * Both setVideoId and setUrlHash write this field, so the last one called wins.
     */
    public long videoId;
    public String name;
    public String url;
    public String path;
    public int state;
    /**
     * Total size in bytes. setSize, updateSize and setTotalSize all write it; the scheduler sets
     * it from Content-Length, or from the bytes fetched when the server sent no length.
     */
    public long size;
    /**
     * Each instance starts with its own DownloadStatus; after setStatus, the downloaded size is
     * read from the new object.
     */
    public DownloadStatus status = DownloadStatus.initial();
    public DownloadSource source;

    public abstract long getTimestamp();

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getItemId() {
        return m3u8Id;
    }

    public long getM3u8Id() {
        return m3u8Id;
    }

    public void setM3u8Id(long m3u8Id) {
        this.m3u8Id = m3u8Id;
    }

    /** The hash of the URL, stored as the m3u8_download row's video_id. */
    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public void setUrlHash(long urlHash) {
        this.videoId = urlHash;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadUrl() {
        return url;
    }

    public void setDownloadUrl(String url) {
        this.url = url;
    }

    @Override
    public String getFilePath() {
        return path;
    }

    public String getSavePath() {
        return path;
    }

    public void setSavePath(String path) {
        this.path = path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void updateSize(long size) {
        this.size = size;
    }

    @Override
    public void setTotalSize(long totalSize) {
        this.size = totalSize;
    }

    @Override
    public long getTotalSize() {
        return size;
    }

    @Override
    public long getTotalBytes() {
        return size;
    }

    @Override
    public double getDownloadedSize() {
        return status.downloadedBytes;
    }

    @Override
    public double getDownloadedBytes() {
        return status.downloadedBytes;
    }

    public void setDownloadedSize(double bytes) {
        status.downloadedBytes = bytes;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    /**
     * Copies the total into the downloaded count, so the downloaded and total sizes then read
     * equal.
     */
    @Override
    public void onCompleted() {
        status.downloadedBytes = size;
    }

    @Override
    public DownloadSource getSource() {
        return source;
    }

    public void setSource(DownloadSource source) {
        this.source = source;
    }
}
