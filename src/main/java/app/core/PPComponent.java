package app.core;

/** Built on the shared OOComponent. */
public class PPComponent {
    public final OOComponent oo;
    public final BaseApplication app;

    /**
     * Keeps the shared OOComponent and the Application as given, unchecked.
     */
    public PPComponent(OOComponent oo, BaseApplication app) {
        this.oo = oo;
        this.app = app;
    }
}
