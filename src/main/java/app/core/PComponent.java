package app.core;

/** A component of the Application that ComponentFactory builds on the Application and MainActivity2. */
public class PComponent {
    public final BaseApplication app;
    public final MainActivity2 main;

    /**
     * Holds both references as given; neither is checked for null.
     */
    public PComponent(BaseApplication app, MainActivity2 main) {
        this.app = app;
        this.main = main;
    }
}
