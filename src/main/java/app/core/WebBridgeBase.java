package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

/**
 * Base of the objects a page's script reaches through addJavascriptInterface. Script calls arrive
 * on the WebView's JS thread; postToUi hands them to handleMessage on the main thread, where the
 * bridge may talk to the host (the Application and its message bus).
 */
public abstract class WebBridgeBase<T extends BaseApplication> {
    public final WebView webView;
    public final boolean isAd;
    public final T host;
    /**
     * Bound to the main looper, so handleMessage runs on the main thread whichever thread posts.
     * Returning true marks the message handled.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });

    @SuppressWarnings("unchecked")
    public WebBridgeBase(WebView webView, boolean isAd) {
        this.webView = webView;
        this.isAd = isAd;
        // This cast is unchecked. If T does not match the Application's real class, the failure
        // shows only where host is used as T.
        this.host = (T) BaseApplication.getInstance();
        // Called from the constructor, before any subclass field is initialised, so
        // implementations must not rely on those fields.
        addInterface(webView);
    }

    /** Registers this bridge on the view under its script names. */
    public abstract void addInterface(WebView view);

    /**
     * By default every message is ignored; subclasses act on msg.what.
     */
    public void handleMessage(Message msg) {
    }

    public final void postToUi(int what) {
        handler.sendEmptyMessage(what);
    }

    public final void postToUi(int what, Object obj) {
        handler.obtainMessage(what, obj).sendToTarget();
    }

    public final void postToUiWithArgs(int what, int arg1, int arg2) {
        handler.obtainMessage(what, arg1, arg2).sendToTarget();
    }

    /** Sends an empty message on the app bus. */
    public final void sendToHost(int what) {
        host.sendEmpty(what);
    }
}
