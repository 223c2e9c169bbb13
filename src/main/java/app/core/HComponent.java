package app.core;

/** A component of the Application that ComponentFactory builds on the Application. */
public class HComponent {
    public final BaseApplication app;

    /**
     * Holds the Application only.
     */
    public HComponent(BaseApplication app) {
        this.app = app;
    }
}
