package app.core;

import java.util.List;

/**
 * What LocalVideoService.startDownload gives back: the saved session and its segments.
 */
public class StartResult {
    public PlaySession session;
    public List<PlaylistItem> items;

    public PlaySession getSession() {
        return session;
    }

    public void setSession(PlaySession session) {
        this.session = session;
    }

    public List<PlaylistItem> getItems() {
        return items;
    }

    public void setItems(List<PlaylistItem> items) {
        this.items = items;
    }
}
