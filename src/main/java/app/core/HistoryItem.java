package app.core;

/** A site or video item of the app (the search index, ItemQuery, holds them by id). */
public class HistoryItem extends SiteInfo implements ItemInfo {
    // The saved-site fields the browser's save dialog fills (name = title).
    public String title;
    public long timestamp;
    public int status;
    /**
     * Starts non-null, so getMediaInfo gives a value unless the field is replaced.
     */
    public MediaInfo mediaInfo = new MediaInfo();

    /**
     * Returns title, since there is no separate name field.
     */
    public String getName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    // A locked video plays once it is unlocked (UnlockHelper); a waiting one cannot be asked for.
    public static final int STATE_WAITING = 1;
    public boolean locked;
    /**
     * Every item starts as new until setNew(false) is called.
     */
    public boolean isNew = true;

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isUnlocked() {
        // Answers from UnlockHelper's record for id, not from the locked field, so the two can
        // disagree.
        return UnlockHelper.isUnlocked(id);
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
