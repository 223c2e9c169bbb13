/*
 * Extends the nested-scrolling web view with the browser's standard setup. applySettings is the
 * entry point: it configures JavaScript, storage, zoom and multiple windows, rewrites the user
 * agent, installs the page and chrome clients, enables cookies and then attaches the JavaScript
 * bridges. The chrome client it creates is kept so that getWebTitle can read the current page
 * title. Navigation goes through the loadUrl override, which adds a scheme to bare hosts, while
 * loadJavascript runs script in the current page.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrowserWebView extends NestedScrollWebView {
    /**
     * Assigned only in applySettings, so getWebTitle must not be called before that method has
     * run.
     */
    public ChromeClient chromeClient;
    /**
     * Filled by addPlugins; each call adds four more bridges, so calling it twice leaves
     * duplicates in the list.
     */
    public List<WebBridgeBase> pluginList = new ArrayList<>();

    public BrowserWebView(Context context) {
        super(context);
    }

    /**
     * Each bridge is built around the given web view; applySettings passes this view as its last
     * step.
     */
    @SuppressLint("JavascriptInterface")
    public void addPlugins(WebView webView) {
        pluginList.add(new PageJsBridge(webView));
        pluginList.add(new WebViewJsBridge(webView));
        pluginList.add(new ContentJsBridge(webView));
        pluginList.add(new EventJsBridge(webView));
    }

    /**
     * The pattern matches "Chrome/" followed by a run of digits and dots, and replaceFirst swaps
     * only the first such run for the fixed token; if the agent has no Chrome token, it comes back
     * unchanged.
     */
    public final String replaceChromeVersion(String originUA) {
        Pattern pattern = Pattern.compile("Chrome/(\\.|\\d+)+");
        String newChromeVersion = "Chrome/43.0.2357.65";
        Matcher matcher = pattern.matcher(originUA);
        return matcher.replaceFirst(newChromeVersion);
    }

    public void applySettings() {
        WebSettings settings = getSettings();
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportMultipleWindows(true);

        // The agent is read only after the other settings are applied and is then written back
        // with its Chrome token rewritten.
        String originUA = settings.getUserAgentString();
        String newUA = replaceChromeVersion(originUA);
        settings.setUserAgentString(newUA);

        WebViewClient webViewClient = new BrowserWebViewClient(getContext());
        setWebViewClient(webViewClient);

        chromeClient = new ChromeClient();
        setWebChromeClient(chromeClient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // A failure in cookie setup is printed and skipped, so the bridges are still added below.
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(this, true);
            }
            CookieManager.setAcceptFileSchemeCookies(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bridges are attached last, after the clients and settings are in place.
        addPlugins(this);
    }

    /**
     * Delegates to the chrome client, which keeps the title of the current page.
     */
    public String getWebTitle() {
        return chromeClient.getTitle();
    }

    @Override
    public void loadUrl(String url) {

        // Any exception here, including a null url failing on contains, is printed rather than
        // thrown to the caller.
        try {
            // A URL with a scheme loads as given; a bare host gets https.
            if (url.contains("://") || url.startsWith("javascript:") || url.startsWith("about:")) {
                super.loadUrl(url);
            } else {
                super.loadUrl("https://" + url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the superclass loader directly and so skips the scheme check in the override.
     */
    public void loadJavascript(String script) {
        String url = "javascript:" + script;
        super.loadUrl(url);
    }
}
