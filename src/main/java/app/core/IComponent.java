package app.core;

/** A component of the Application that ComponentFactory builds on MainActivity2. */
public class IComponent {
    public final MainActivity2 main;

    /**
     * The MainActivity2 is fixed for the component's whole lifetime.
     */
    public IComponent(MainActivity2 main) {
        this.main = main;
    }
}
