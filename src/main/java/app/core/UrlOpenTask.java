package app.core;

import android.content.Intent;
import android.net.Uri;

/** Opens a link that the ad layer hands the app (R.id.kk) in a browser. */
public class UrlOpenTask {
    public final MainActivity2 app;
    public final AdManagerHandler adManager;

    public UrlOpenTask(MainActivity2 app, AdManagerHandler adManager) {
        this.app = app;
        this.adManager = adManager;
    }

    public void open(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // Null and empty links are dropped above, before Uri.parse.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The browser opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SafeLauncher.start(app, intent);
    }
}
