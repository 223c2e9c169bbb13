package app.core;

import android.os.Message;

import com.vividapplab.browser.plus.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The browser screen's logic. BrowserFragment hands it every bus message (dispatch) with the
 * current page url; it answers through the Callback: typed text to a load, page start / progress /
 * finish to the progress bar, the bottom bar's back / forward / reload to the web view, and the
 * videos a page's script reports to the download button and the download popup.
 */
public class BrowserPresenter {
    /**
     * Run in the page when it has loaded: reports its video sources (with the page title and the
     * posters) to the download bridge, or that it found none.
     */
    public static final String DETECT_SCRIPT = "(function(){var r=[],s={};"
            + "document.querySelectorAll('video,video source').forEach(function(e){var u=e.currentSrc||e.src;"
            + "if(u&&u.indexOf('blob:')!=0&&!s[u]){s[u]=1;r.push({url:u,title:document.title,thumbnail:e.poster||''});}});"
            + "if(r.length){JNative.onDownloadInfoSuccess(JSON.stringify({title:document.title,videos:r}));}"
            + "else{JNative.onDownloadInfoFailed('no video');}})()";

    public MainActivity2 app;
    public Callback callback;
    public ArrayList<VideoInfo> videos = new ArrayList<>();
    public boolean popupWaiting;

    public BrowserPresenter(MainActivity2 app, Callback callback) {
        this.app = app;
        this.callback = callback;
    }

    public void dispatch(Message msg, String currentUrl) {
        // After detach every message is ignored.
        if (callback == null) {
            return;
        }
        int what = msg.what;
        if (what == R.id.lo && msg.obj instanceof String) {
            // Text that is a URL loads as typed; other text becomes a search URL.
            String text = ((String) msg.obj).trim();
            String target = UrlUtil.buildSearchUrl(app, text);
            // When the built URL equals the typed text, the edit box gets an empty string.
            // Otherwise it keeps the typed words.
            callback.setEditTextAndLoad(target.equals(text) ? "" : text, target);
        } else if (what == R.id.l9) {
            callback.goBack();
        } else if (what == R.id.lb) {
            callback.goForward();
        } else if (what == R.id.lc) {
            callback.reload();
        } else if (what == R.id.lz) {
            // A new page: the previous page's videos are gone.
            videos.clear();
            callback.setDownloadVisible(false);
            callback.setLoading(true);
        } else if (what == R.id.browser_progress) {
            callback.updateProgress(msg.arg1);
        } else if (what == R.id.ly) {
            callback.setLoading(false);
            // Detection runs only once a page has finished.
            callback.scheduleMessage(DETECT_SCRIPT);
        } else if (what == R.id.browser_videos_found && msg.obj instanceof String) {
            onVideosFound((String) msg.obj, currentUrl);
        } else if (what == R.id.browser_videos_failed && popupWaiting) {
            popupWaiting = false;
            callback.showMenu();
        }
    }

    /** The report is {"title": ..., "videos": [{"url": ...}, ...]} or the array alone. */
    public final void onVideosFound(String json, String pageUrl) {
        ArrayList<VideoInfo> found = new ArrayList<>();
        try {
            String text = json.trim();
            // A bare array has no page object, so every title is read as an empty string.
            JSONObject page = text.startsWith("[") ? new JSONObject() : new JSONObject(text);
            JSONArray list = text.startsWith("[") ? new JSONArray(text) : page.optJSONArray("videos");
            // Entries that are not objects, or that VideoInfo.fromJson rejects, are skipped.
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject entry = list.optJSONObject(i);
                VideoInfo video = entry == null ? null : VideoInfo.fromJson(entry, page.optString("title"), pageUrl);
                if (video != null) {
                    found.add(video);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty result leaves the previous videos, the button and a waiting popup as they were.
        if (found.isEmpty()) {
            return;
        }
        videos = found;
        // Kept by page too: the player lists the videos of its page (download_detail_url) from there.
        app.getPageVideoCache().putAll(app.getBrowserState().findItem(pageUrl), found);
        // The first video found becomes the current one.
        callback.setVideo(found.get(0));
        callback.setDownloadVisible(true);
        callback.shakeDownloadButton();
        if (popupWaiting) {
            // Cleared before showing, so a later report does not open the popup again.
            popupWaiting = false;
            callback.showPopupItems(findOrCreate(pageUrl), videos);
        }
    }

    /**
     * The download button: with videos known the popup shows them at once; otherwise it opens
     * waiting, the page is asked again and the popup shows its answer.
     */
    public void startDownload(String pageUrl) {
        if (callback == null) {
            return;
        }
        HistoryItem item = findOrCreate(pageUrl);
        if (!videos.isEmpty()) {
            callback.showPopupItems(item, videos);
        } else {
            // The popup opens before detection is asked again, so the answer has a popup to fill.
            callback.showAnchoredPopup(item);
            popupWaiting = true;
            callback.scheduleMessage(DETECT_SCRIPT);
        }
    }

    public final HistoryItem findOrCreate(String pageUrl) {
        HistoryItem item = findByUrl(pageUrl);
        // A new item is built for an unknown URL but is not added to the search index here.
        if (item == null) {
            item = new HistoryItem();
            item.setUrl(pageUrl);
        }
        return item;
    }

    /** The saved site (search index entry) with this url, or null. */
    public HistoryItem findByUrl(String url) {
        if (url == null) {
            return null;
        }
        // Linear scan. The first match wins and null entries are skipped.
        for (HistoryItem item : app.getSearchIndex().getAll()) {
            if (item != null && url.equals(item.getUrl())) {
                return item;
            }
        }
        return null;
    }

    public void detach() {
        callback = null;
    }

    public interface Callback {
        void setEditTextAndLoad(String search, String contentUrl);

        void setLoading(boolean isLoading);

        void updateProgress(int progress);

        void goBack();

        void goForward();

        void reload();

        void showMenu();

        void dismissMenu();

        void hideToolbar();

        VideoInfo getVideo();

        void setVideo(VideoInfo video);

        void scheduleMessage(String js);

        void setDownloadVisible(boolean isOn);

        void shakeDownloadButton();

        void showPopupItems(HistoryItem parentItem, ArrayList<VideoInfo> items);

        void showAnchoredPopup(HistoryItem item);
    }
}
