package app.core;

/** A component of the Application that ComponentFactory builds on MainActivity2. */
public class WFComponent {
    /**
     * Tied to one MainActivity2 for the component's whole lifetime.
     */
    public final MainActivity2 main;

    public WFComponent(MainActivity2 main) {
        this.main = main;
    }
}
