/*
 * A downloadable entry that adds a duration, an active flag and a timestamp, all plain fields.
 * UrlUtil.writeM3u reads the duration and name of each entry when writing a playlist.
 */
package app.core;

public class PlaylistItem extends Downloadable implements Cloneable {
    public long duration;
    public boolean active;
    public long timestamp;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getDuration() {
        return duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isActive() {
        return active;
    }
}
