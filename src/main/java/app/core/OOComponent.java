package app.core;

/** Built on the shared QQComponent. */
public class OOComponent {
    public final BaseApplication app;
    public final QQComponent qq;

    /**
     * Keeps the Application and the shared QQComponent as given, unchecked.
     */
    public OOComponent(BaseApplication app, QQComponent qq) {
        this.app = app;
        this.qq = qq;
    }
}
