package app.core;

import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.vividapplab.browser.plus.R;

/**
 * Base of the download bridges: a page's script reports the videos it found (a JSON text) or why
 * it found none. The report moves from the JS thread to the main thread and goes out on the app
 * bus (R.id.browser_videos_found / R.id.browser_videos_failed, obj = the text), where the browser
 * screen hands it to its presenter.
 */
public abstract class JsBridgeBase extends WebBridgeBase<MainActivity2> {
    public static final int MSG_SUCCESS = 1;
    public static final int MSG_FAILED = 2;

    public JsBridgeBase(WebView webView) {
        super(webView, false);
    }

    public abstract void addJavascriptInterfaces(WebView view);

    @Override
    public void addInterface(WebView view) {
        addJavascriptInterfaces(view);
    }

    /**
     * Runs on the WebView's JavaScript thread, not the main thread, so it only posts the text on.
     */
    @JavascriptInterface
    public void onDownloadInfoSuccess(String json) {
        postToUi(MSG_SUCCESS, json);
    }

    @JavascriptInterface
    public void onDownloadInfoFailed(String reason) {
        postToUi(MSG_FAILED, reason);
    }

    @Override
    public void handleMessage(Message msg) {
        // A new message is sent because the incoming one is recycled once this handler returns.
        Message out = Message.obtain();
        // Any what other than MSG_SUCCESS reports failure.
        out.what = msg.what == MSG_SUCCESS ? R.id.browser_videos_found : R.id.browser_videos_failed;
        out.obj = msg.obj;
        host.sendMessage(out);
    }
}
