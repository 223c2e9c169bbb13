package app.core;

/** A component of the Application that ComponentFactory builds on the Application. */
public class WComponent {
    /**
     * Fixed at construction; the component never switches Application.
     */
    public final BaseApplication app;

    public WComponent(BaseApplication app) {
        this.app = app;
    }
}
