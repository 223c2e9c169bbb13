package app.core;

import android.os.Message;

/** Hands the download messages of the bus on to the download notifications. */
public class MessageRouter {
    public final BaseApplication app;

    public MessageRouter(BaseApplication app) {
        this.app = app;
    }

    /**
     * app.component must be a ComponentFactory, or this throws ClassCastException.
     */
    public void route(Message message) {
        ((ComponentFactory) app.component).getDownloadNotifier().dispatchMessage(message);
    }
}
