/*
 * Shows a clause page in a full-screen web view; the page address arrives in the launching
 * intent's "clause_html_name" extra. JavaScript is enabled, form and password saving are off, and
 * caching is disabled. One bridge object is exposed to the page under the name "Android", and
 * through it the page can ask for the app's package name and version.
 */
package app.core;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.vividapplab.browser.plus.R;

public class ClauseActivity extends BaseActivity2
{
    /**
     * Static accessor for the activity's application field, used by the inner bridge to reach the
     * package name.
     */
    public static BaseApplication getAppState(ClauseActivity instance)
    {
        return instance.application;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);

        Intent intent = getIntent();
        // Stays empty only when there is no intent; an intent without the extra yields null from
        // getStringExtra.
        String url = "";
        if (intent != null)
        {
            url = intent.getStringExtra("clause_html_name");
        }

        WebView webView = findViewById(R.id.u0);
        webView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            // Removes any interfaces registered under these three names before the page loads, so
            // the only bridge the page sees is the one added below.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        // With no cache, each opening fetches the clause page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The page calls this bridge through its methods on the global "Android" object.
        webView.addJavascriptInterface(new VersionBridge(), "Android");
        webView.setBackgroundColor(Color.BLACK);
        webView.loadUrl(url);
    }

    public class VersionBridge
    {
        /**
         * Joins the package name and version name with no separator; for example, "a.b" and "1.2"
         * give "a.b1.2".
         */
        @JavascriptInterface
        public String getVersion()
        {
            try
            {
                String packageName = ClauseActivity.getAppState(ClauseActivity.this).getPackageName();
                PackageInfo packageInfo = ClauseActivity.this.getPackageManager().getPackageInfo(packageName, 0);
                return packageName + packageInfo.versionName;
            }
            catch (PackageManager.NameNotFoundException e)
            {
                // If the package lookup fails, the page gets an empty string instead of an
                // exception.
                e.printStackTrace();
                return "";
            }
        }
    }
}
