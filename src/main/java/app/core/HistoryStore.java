package app.core;

/** The videos found on each page, by the page's item type (BrowserState.findItem(page url)); the player lists a group's videos from it. */
public class HistoryStore extends TypedItemCache<VideoInfo> {
    public HistoryStore(BaseApplication app, ChangeListener listener) {
        super(app, listener);
    }
}
