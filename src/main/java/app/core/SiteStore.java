package app.core;

import android.os.Message;

import com.vividapplab.browser.plus.R;

import java.util.ArrayList;
import java.util.List;

/** The home screen's sites (loaded by SiteTask), and opening one of them. */
public class SiteStore {
    public List<SiteInfo> sites = new ArrayList<>();
    public SiteResult currentResult;

    public synchronized List<SiteInfo> getSites() {
        // Returns a copy, so callers can change it without touching the store.
        return new ArrayList<>(sites);
    }

    public synchronized void setSites(List<SiteInfo> list) {
        // Keeps a copy of the list; a null list throws NullPointerException.
        sites = new ArrayList<>(list);
    }

    /** The result of the last site opened, or null. */
    public SiteResult getCurrentResult() {
        return currentResult;
    }

    /** Opens the site's url (R.id.kw on the app bus) and tells the listener. */
    public void openSite(RequestResultListener listener, SiteResult previous, SiteInfo site) {
        Message message = Message.obtain();
        message.what = R.id.kw;
        message.obj = site.getUrl();
        BaseApplication.getInstance().sendMessage(message);
        // The status is always 0: opening counts as done once the message is sent.
        currentResult = new SiteResult(0, site);
        listener.onResult(currentResult, new RequestInfo(R.id.kw, site), previous);
    }
}
