package app.core;

/** A repository that ServiceFactory builds on a ListRepository. */
public class MediaRepository {
    public final ListRepository lists;
    public final BaseApplication app;
    public final AdManagerHandler adManager;

    /**
     * Keeps the list repository, the Application and the ad manager it is given.
     */
    public MediaRepository(ListRepository lists, BaseApplication app, AdManagerHandler adManager) {
        this.lists = lists;
        this.app = app;
        this.adManager = adManager;
    }
}
