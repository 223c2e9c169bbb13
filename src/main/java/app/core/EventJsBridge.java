package app.core;

import android.webkit.WebView;

/**
 * The game/event bridge of the browser's web view: WebGameBridge ("Android": playGame, reward,
 * startSpinning) for a page that is not an ad.
 */
public class EventJsBridge extends WebGameBridge {
    public EventJsBridge(WebView webView) {
        // false marks the page as not an ad.
        super(webView, false);
    }
}
