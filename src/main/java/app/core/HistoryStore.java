package app.core;

/** The downloads by item type (the player lists a group's videos from it). */
public class HistoryStore extends TypedItemCache<DownloadItem> {
    public HistoryStore(BaseApplication app, ChangeListener listener) {
        super(app, listener);
    }
}
