package app.core;

/** A repository that ServiceFactory builds on the Application. */
public class OptionsRepository {
    public final BaseApplication app;

    /**
     * Keeps the Application reference as given, unchecked.
     */
    public OptionsRepository(BaseApplication app) {
        this.app = app;
    }
}
