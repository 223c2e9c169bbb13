package app.core;

/** A repository that ServiceFactory builds on the Application and its own ListHelper. */
public class ListRepository {
    public final BaseApplication app;
    public final ListHelper helper;

    /**
     * Each repository keeps the helper it is given.
     */
    public ListRepository(BaseApplication app, ListHelper helper) {
        this.app = app;
        this.helper = helper;
    }
}
