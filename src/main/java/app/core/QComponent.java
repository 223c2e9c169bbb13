package app.core;

/** A component of the Application that ComponentFactory builds on the Application and MainActivity2. */
public class QComponent {
    public final BaseApplication app;
    public final MainActivity2 main;

    public QComponent(BaseApplication app, MainActivity2 main) {
        this.app = app;
        this.main = main;
    }
}
