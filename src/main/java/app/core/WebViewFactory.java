package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A WebView for a box placement's page: scripts on, links kept inside, tagged with the placement's key. */
public class WebViewFactory {

    @SuppressLint("SetJavaScriptEnabled")
    public static WebView create(Context context, FeatureConfig config, String key) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links load inside this view rather than leave it.
        webView.setWebViewClient(new WebViewClient());
        // The placement key travels as the view's content description.
        webView.setContentDescription(key);
        return webView;
    }
}
