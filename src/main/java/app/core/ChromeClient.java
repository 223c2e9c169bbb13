package app.core;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vividapplab.browser.plus.R;

/**
 * Keeps the page title and reports the load progress on the app bus
 * (R.id.browser_progress, arg1 = percent). Multiple windows are on: a page's new window opens in
 * the same web view.
 */
public class ChromeClient extends WebChromeClient {
    public String title;

    public String getTitle() {
        return title;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        this.title = title;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Message.obtain takes a pooled message instead of allocating one on every progress tick.
        Message msg = Message.obtain();
        msg.what = R.id.browser_progress;
        msg.arg1 = newProgress;
        // Sent on every progress step, whose value runs from 0 to 100.
        BaseApplication.getInstance().sendMessage(msg);
    }

    @Override
    public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The new window's first navigation is caught and loaded in the opener instead.
        WebView window = new WebView(view.getContext());
        // This view is never shown: its first URL request goes to the opener and the view is
        // destroyed.
        window.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView w, String url) {
                view.loadUrl(url);
                w.destroy();
                return true;
            }
        });
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(window);
        // Hands the new web view back to WebView, which then starts loading the window in it.
        resultMsg.sendToTarget();
        // True tells WebView that a window was supplied; false would refuse the new window.
        return true;
    }
}
