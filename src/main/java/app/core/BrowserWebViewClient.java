package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vividapplab.browser.plus.R;

/**
 * Reports page starts (R.id.lz) and finishes (R.id.ly) on the app bus, obj = the page url. Web
 * and file links load in the view; other schemes go to the app that handles them.
 */
public class BrowserWebViewClient extends WebViewClient {
    public final Context context;

    public BrowserWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        send(R.id.lz, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        send(R.id.ly, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        // A relative URL (no scheme), http, https, file and about stay in the view.
        if (scheme == null || scheme.startsWith("http") || "file".equals(scheme) || "about".equals(scheme)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is needed to start an Activity from a Context that may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // With no app for the scheme the link is still taken, so the view does not try to load
            // it.
            e.printStackTrace();
        }
        return true;
    }

    public final void send(int what, String url) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = url;
        BaseApplication.getInstance().sendMessage(msg);
    }
}
