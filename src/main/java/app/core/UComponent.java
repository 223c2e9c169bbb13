package app.core;

/** A component of the Application that ComponentFactory builds on the Application. */
public class UComponent {
    public final BaseApplication app;

    /**
     * Keeps the Application it was built on.
     */
    public UComponent(BaseApplication app) {
        this.app = app;
    }
}
