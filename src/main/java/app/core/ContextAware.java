package app.core;

/** A repository that ServiceFactory builds on the Application. */
public class ContextAware {
    /**
     * Holds the Application, not an Activity, so it may outlive any screen.
     */
    public final BaseApplication app;

    public ContextAware(BaseApplication app) {
        this.app = app;
    }
}
