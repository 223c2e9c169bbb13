package app.core;

/** A repository that ServiceFactory builds on the Application and the ad plugin. */
public class QueryRepository {
    public final BaseApplication app;
    public final AdManagerHandler options;

    public QueryRepository(BaseApplication app, AdManagerHandler options) {
        this.app = app;
        this.options = options;
    }
}
