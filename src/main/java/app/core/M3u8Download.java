/*
 * Holds one m3u8 playlist download together with its progress. The download has two ids: id is its
 * own row, and hash groups its segment rows and is the id that intents use. Progress is kept as
 * completed and total counts, and the size getters report those same counts. onCompleted sets the
 * completed count equal to the total, so progress reads as full.
 */
package app.core;

/**
 * An m3u8 download: one m3u8_item row; its segments are m3u8_download rows keyed by the hash of
 * its info URL.
 */
public class M3u8Download implements SegmentedDownload, StreamDownload, MediaDownload {
    /**
     * The m3u8_item row id that getId returns. Lookups by intent go through hash instead.
     */
    public long id;
    /**
     * Group id shared by this download's segment rows (their m3u8_id). getItemId returns it, so
     * M3u8DownloadList.find matches on it.
     */
    public long hash;
    public String name;
    public int state;
    public long size;
    public long timeStamp;
    /**
     * Has only a setter here. It is kept separate from timeStamp.
     */
    public long startTime;
    public String webUrl;
    public String infoUrl;
    public String savePath;
    public String m3u8Path;
    public long completedCount;
    public long totalCount;
    public IconEntry.Group icons = new IconEntry.Group();
    public DownloadSource source;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The download intents carry the session's hash: its segments' group id. */
    @Override
    public long getItemId() {
        return hash;
    }

    public long getHash() {
        return hash;
    }

    public void setHash(long hash) {
        this.hash = hash;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
        // The save path is overwritten as well. If setSavePath is called afterwards, the two paths
        // differ; if it is called first, this call replaces it.
        this.savePath = m3u8Path;
    }

    public IconEntry.Group getIcons() {
        return icons;
    }

    @Override
    public long getCompletedCount() {
        return completedCount;
    }

    @Override
    public long getTotalCount() {
        return totalCount;
    }

    @Override
    public double getDownloadedSize() {
        // This is the completed count widened to double, not a byte total. With 30 of 120 done,
        // size-based progress reads 30/120 = 25%.
        return completedCount;
    }

    @Override
    public long getTotalSize() {
        return totalCount;
    }

    public void setCounts(long completed, long total) {
        this.completedCount = completed;
        this.totalCount = total;
    }

    @Override
    public void onCompleted() {
        // Making completed equal to total makes any completed/total ratio read 100%, even if the
        // counts were never set.
        completedCount = totalCount;
    }

    @Override
    public DownloadSource getSource() {
        return source;
    }
}
