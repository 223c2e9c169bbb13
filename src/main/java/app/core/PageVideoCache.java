package app.core;

/** The videos found on each page, by the page's item type (BrowserState.findItem(page url)); the player lists a group's videos from it. */
public class PageVideoCache extends TypedItemCache<VideoInfo> {
    /**
     * Passes the Application and the listener straight to TypedItemCache.
     */
    public PageVideoCache(BaseApplication app, ChangeListener listener) {
        super(app, listener);
    }
}
