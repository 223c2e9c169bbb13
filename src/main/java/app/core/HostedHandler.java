package app.core;

import android.content.Intent;
import android.os.Message;

/**
 * Logic that a HostActivity runs: it gets the host's lifecycle calls and the messages of the app
 * bus (and the ones the host posts on it).
 */
public class HostedHandler<H extends HostActivity, A extends BaseApplication> {
    public H host;
    public A app;

    /**
     * Unchecked casts. A host or app of the wrong type only fails where the field is used as H or
     * A.
     */
    @SuppressWarnings("unchecked")
    public HostedHandler(HandlerContext handlerContext) {
        this.host = (H) handlerContext.getHost();
        this.app = (A) handlerContext.getApp();
    }

    public H getHost() {
        return host;
    }

    /**
     * Every hook is empty, so subclasses override only the ones they need.
     */
    public void dispatchMessage(Message message) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void onEvent(ItemType itemType, ServiceException serviceException, Object obj) {
    }
}
