/*
 * Registers this bridge with a WebView under three JavaScript names, and routes the older
 * exception and success callbacks to the base class's download-info handlers.
 */
package app.core;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Exposes the download callbacks to JavaScript under several interface names.
 */
public class WebViewJsBridge
extends JsBridgeBase {

    public WebViewJsBridge(WebView webView) {
        super(webView);
    }

    @Override
    public void addJavascriptInterfaces(WebView webView) {
        // The same instance is bound to all three names, so script calling any of them reaches the
        // same methods.
        webView.addJavascriptInterface(this, "JNative");
        webView.addJavascriptInterface(this, "Android");
        webView.addJavascriptInterface(this, "commonDownloader");
    }

    @JavascriptInterface
    @Deprecated
    public void onHtmlException(String s) {
        this.onDownloadInfoFailed(s);
    }

    @JavascriptInterface
    @Deprecated
    public void onJsonException(String s) {
        this.onDownloadInfoFailed(s);
    }

    @JavascriptInterface
    @Deprecated
    public void onSuccess(String s) {
        this.onDownloadInfoSuccess(s);
    }

}
