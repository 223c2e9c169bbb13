/*
 * Mutable pair of the saved M3u8Download session and its playlist items, filled in through
 * setters. The getters return exactly what was set, and both are null until then.
 */
package app.core;

import java.util.List;

/**
 * What LocalVideoService.startDownload gives back: the saved session and its segments.
 */
public class StartResult {
    public M3u8Download session;
    public List<PlaylistItem> items;

    public M3u8Download getSession() {
        return session;
    }

    public void setSession(M3u8Download session) {
        this.session = session;
    }

    public List<PlaylistItem> getItems() {
        return items;
    }

    public void setItems(List<PlaylistItem> items) {
        this.items = items;
    }
}
