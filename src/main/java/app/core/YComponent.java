package app.core;

/** Built on the shared PPComponent (YComponent -> PPComponent -> OOComponent -> QQComponent). */
public class YComponent {
    public final BaseApplication app;
    public final PPComponent pp;

    public YComponent(BaseApplication app, PPComponent pp) {
        this.app = app;
        this.pp = pp;
    }
}
