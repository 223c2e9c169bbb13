package app.core;

/** A component of the Application that ComponentFactory builds on the Application. */
public class VComponent implements FeatureComponent {
    public final BaseApplication app;

    /**
     * Keeps the Application it was built on.
     */
    public VComponent(BaseApplication app) {
        this.app = app;
    }
}
