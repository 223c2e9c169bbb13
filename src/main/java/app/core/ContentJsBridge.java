package app.core;

import android.webkit.WebView;

/**
 * A plugin that BrowserWebView.addPlugins builds; nothing in the app calls a member of it, so it
 * registers no script interface of its own.
 */
public class ContentJsBridge extends WebBridgeBase<MainActivity2> {
    public ContentJsBridge(WebView webView) {
        super(webView, false);
    }

    /**
     * Left empty on purpose, so no JavaScript object is added to the view.
     */
    @Override
    public void addInterface(WebView view) {
    }
}
