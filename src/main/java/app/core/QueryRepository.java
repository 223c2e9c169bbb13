package app.core;

/** A repository that ServiceFactory builds on the Application and the ad plugin. */
public class QueryRepository {
    public final BaseApplication app;
    public final AdManagerHandler adManager;

    public QueryRepository(BaseApplication app, AdManagerHandler adManager) {
        this.app = app;
        this.adManager = adManager;
    }
}
