package app.core;

/** A repository that ServiceFactory builds on the Application and the ad plugin. */
public class HistoryRepository {
    public final BaseApplication app;
    public final AdManagerHandler options;

    public HistoryRepository(BaseApplication app, AdManagerHandler options) {
        this.app = app;
        this.options = options;
    }
}
