package app.core;

import android.content.Context;
import android.webkit.WebView;

/** The WebView an ad renders in. */
public class AdWebView extends WebView {
    /**
     * Behaves as a plain WebView; its own type sets ad content apart.
     */
    public AdWebView(Context context) {
        super(context);
    }
}
