/*
 * Thread that builds the home screen's site list. It asks the video download module's local
 * service for its web sites, copies each one's id, name, url and icon into a SiteInfo, and stores
 * the list in the app's SiteStore. It then posts a SiteListResult to the main thread, with status
 * 0 on success or 2 after any exception.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vividapplab.browser.plus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the site list off the main thread through the local service's site calls into the
 * SiteStore, then tells the listener on the main thread: SiteListResult 0 loaded, 2 failed.
 */
public class SiteTask extends Thread {
    public final Context context;
    public final String keyword;
    public final String url;
    public final Object extra;
    public final RequestResultListener listener;

    public SiteTask(Context context, String keyword, String url, Object extra, RequestResultListener listener) {
        this.context = context;
        this.keyword = keyword;
        this.url = url;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public void run() {
        int status = 0;
        try {
            MainActivity2 app = (MainActivity2) BaseApplication.getInstance();
            List<SiteInfo> sites = new ArrayList<>();
            // Any failure here, including a failed cast or a ServiceException, skips setSites, so
            // the store keeps its previous list.
            for (WebSite webSite : ((VideoDownloadController) app.getModule("video_download")).localService.getWebSites()) {
                SiteInfo site = new SiteInfo();
                site.setId(webSite.getId());
                site.setName(webSite.getName());
                site.setUrl(webSite.getUrl());
                site.setIcon(webSite.getIconUrl());
                sites.add(site);
            }
            // The store is replaced only after every site has been converted, never with a partly
            // built list.
            app.getSiteStore().setSites(sites);
        } catch (Exception e) {
            e.printStackTrace();
            status = 2;
        }
        SiteListResult result = new SiteListResult(status);
        // Posting to the main looper makes the listener run on the UI thread; the url and extra
        // are passed back unchanged.
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result, new RequestInfo(R.id.iw, url), extra));
    }
}
