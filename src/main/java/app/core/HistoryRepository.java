package app.core;

/** A repository that ServiceFactory builds on the Application and the ad plugin. */
public class HistoryRepository {
    public final BaseApplication app;
    public final AdManagerHandler adManager;

    /**
     * Stores both collaborators and does nothing else.
     */
    public HistoryRepository(BaseApplication app, AdManagerHandler adManager) {
        this.app = app;
        this.adManager = adManager;
    }
}
