/*
 * Robolectric tests that run the browser fragment inside a real RootActivity and check what its
 * WebView, URL input, progress bar, bottom bar, popups, dialogs, app message bus and JavaScript
 * bridges do. setUp gives each test fresh prefs and a fresh host activity. open() adds the
 * fragment on top of the current screen, and the helpers move the main looper's clock forward,
 * post bus messages, record them and call bridge methods from another thread. Each test fires
 * WebView client callbacks, messages or clicks directly, then asserts on the ShadowWebView,
 * fragment fields, started intents, toasts and logs. Work posted to the main looper runs only when
 * a test calls idle, so every such step is followed by idle before its asserts.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vividapplab.browser.plus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The browser screen as the host Activity adds it (on R.id.i0, like HomeFragment.openUrl). */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * The Robolectric application cast to MainActivity2. The tests use it as the message bus
     * (sendMessage, addListener), as the source of prefs and stores, and as the context whose
     * started activities and services are checked.
     */
    public MainActivity2 app;
    public RootActivity host;

    @Before
    public void setUp() {
        app = (MainActivity2) RuntimeEnvironment.getApplication();
        // This is set before the activity is built, so the setting is already in place while the
        // activity starts up.
        app.getPrefs().setShowGuide(false);
        // setup() takes the activity through create, start, resume and visible, so the fragment
        // manager can commit transactions at once.
        host = Robolectric.buildActivity(RootActivity.class).setup().get();
    }

    public BrowserFragment open(String url) {
        BrowserFragment f = BrowserFragment.newInstance(null, url);
        // The current primary fragment is hidden rather than removed. When the back stack entry is
        // popped, that fragment is shown again, which is what the last asserts of the back-button
        // test rely on.
        Fragment old = host.getSupportFragmentManager().getPrimaryNavigationFragment();
        // The "BrowserFragment" tag lets a test find out later whether the fragment was removed.
        // The back stack entry is what lets going home pop it.
        host.getSupportFragmentManager().beginTransaction().hide(old).add(R.id.i0, f, "BrowserFragment")
                .setPrimaryNavigationFragment(f).addToBackStack("BrowserFragment").commit();
        // commit() only schedules the transaction. Draining the looper runs it, so the fragment
        // has its view and its webView before the caller touches them.
        idle(0);
        return f;
    }

    /**
     * idleFor moves the paused clock forward and runs every task due within that time. The second
     * idle then runs what those tasks posted for "now". For example, idle(3000) runs a task
     * delayed by 3 s and also the work that task posts.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ShadowWebView web(BrowserFragment f) {
        return shadowOf((WebView) f.webView);
    }

    /**
     * Messages come from the pool. After sendMessage the looper is drained, so the handlers have
     * acted by the time this returns.
     */
    public void send(int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        app.sendMessage(msg);
        idle(0);
    }

    @Test
    public void opensUrlsAsTypedSearchesTextAndShowsTheErrorPageWithout() throws Exception {
        // The URL is given with mixed case, so the first assert also shows the browser loads it
        // exactly as typed.
        BrowserFragment f = open("http://Example.com/Watch?V=AbC");
        assertEquals("http://Example.com/Watch?V=AbC", web(f).getLastLoadedUrl());

        // Text with a space is not taken as an address. The test expects a search URL with the
        // space encoded as "+", while the input keeps the typed words.
        f.urlInput.setText("funny cats");
        f.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle(0);
        assertEquals("https://www.google.com/search?q=funny+cats", web(f).getLastLoadedUrl());
        assertEquals("funny cats", f.urlInput.getTrimmedText());

        f.urlInput.setText("m.Example.org/Path");
        f.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://m.Example.org/Path", web(f).getLastLoadedUrl());

        send(R.id.kw, "https://site.example/a");
        assertEquals("https://site.example/a", web(f).getLastLoadedUrl());

        // Links of other schemes go to the app that handles them.
        WebViewClient client = web(f).getWebViewClient();
        // false means the WebView loads the https link itself. true means the client took the
        // link, and the next started activity carries it as its data.
        assertFalse(client.shouldOverrideUrlLoading(f.webView, "https://site.example/b"));
        assertTrue(client.shouldOverrideUrlLoading(f.webView, "market://details?id=x"));
        assertEquals("market://details?id=x", shadowOf(app).getNextStartedActivity().getDataString());

        // With an empty query and an empty URL, the test expects the bundled 404 asset page. The
        // next line checks that asset exists, since AssetManager.open throws IOException when it
        // does not.
        f.loadSearchOrUrl("", "");
        assertEquals("file:///android_asset/web/error/404.htm", web(f).getLastLoadedUrl());
        assertNotNull(app.getAssets().open("web/error/404.htm"));
    }

    /** The bus messages sent while the test runs. */
    public List<Message> record() {
        // Only messages sent after this call are captured. Each one is copied with
        // Message.obtain(m), so the list keeps what and obj even if the original is reused after
        // delivery.
        List<Message> seen = new ArrayList<>();
        app.addListener(m -> seen.add(Message.obtain(m)));
        return seen;
    }

    /**
     * Linear scan, so the order and any duplicates in the list do not matter.
     */
    public static boolean sent(List<Message> seen, int what) {
        for (Message m : seen) {
            if (m.what == what) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void progressAndToolbarFollowThePageAndTheBottomBarAndBackActOnIt() throws Exception {
        BrowserFragment f = open("https://a.example/1");
        WebView wv = f.webView;
        WebViewClient client = web(f).getWebViewClient();
        WebChromeClient chrome = web(f).getWebChromeClient();
        // The client callbacks are called directly in place of a real page load. The URL input is
        // expected to follow the started URL.
        client.onPageStarted(wv, "https://a.example/2", null);
        idle(0);
        assertEquals(View.VISIBLE, f.progressBar.getVisibility());
        assertEquals("https://a.example/2", f.urlInput.getTrimmedText());
        chrome.onProgressChanged(wv, 60);
        chrome.onReceivedTitle(wv, "Page Two");
        idle(0);
        assertEquals(60, f.progressBar.getProgress());
        assertEquals("Page Two", f.webView.getWebTitle());
        // A page's new window opens in the same view.
        Message open = Message.obtain(new android.os.Handler(Looper.getMainLooper()));
        open.obj = wv.new WebViewTransport();
        assertTrue(chrome.onCreateWindow(wv, false, true, open));
        WebView window = ((WebView.WebViewTransport) open.obj).getWebView();
        shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, "https://a.example/popup");
        assertEquals("https://a.example/popup", web(f).getLastLoadedUrl());
        client.onPageFinished(wv, "https://a.example/2");
        idle(0);
        assertEquals(View.INVISIBLE, f.progressBar.getVisibility());
        // Three seconds after the page finished, the fragment is expected to load a javascript:
        // URL that names the JNative bridge.
        idle(3000);
        assertTrue(web(f).getLastLoadedUrl().startsWith("javascript:") && web(f).getLastLoadedUrl().contains("JNative"));

        // These history entries give the shadow something to go back and forward through. The
        // three bottom buttons together must cause exactly one back, one forward and one reload
        // call.
        web(f).pushEntryToHistory("https://a.example/1");
        web(f).pushEntryToHistory("https://a.example/2");
        f.bottomBar.secondButton.performClick();
        idle(0);
        f.bottomBar.thirdButton.performClick();
        f.bottomBar.firstButton.performClick();
        idle(0);
        assertEquals(1, web(f).getGoBackInvocations());
        assertEquals(1, web(f).getGoForwardInvocations());
        assertEquals(1, web(f).getReloadInvocations());

        // The loading overlay takes Back until its close icon shows (5 s), then closes on it.
        assertTrue(f.onBackPressed());
        assertTrue(f.loadingLayout.isShowing());
        idle(5000);
        assertEquals(View.VISIBLE, f.loadingLayout.getCloseIcon().getVisibility());
        assertTrue(f.onBackPressed());
        // The extra second lets the overlay finish closing before isShowing is checked.
        idle(1000);
        assertFalse(f.loadingLayout.isShowing());
        // Back: web history first, then the rate dialog once; once it is closed, the back button goes home.
        assertTrue(f.onBackPressed());
        // The second go-back call comes from web history, before the rate dialog is considered.
        assertEquals(2, web(f).getGoBackInvocations());
        assertTrue(f.onBackPressed());
        idle(0);
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("RateFragment"));
        // The frequency cap records the one showing, so this rate slot has been used once.
        assertEquals(1, AdSlot.FUNC_RATE.getSlotState().getFrequencyCap().getShowCount());
        ((RateDialogFragment) host.getSupportFragmentManager().findFragmentByTag("RateFragment")).dismiss();
        idle(0);
        // After the dialog is dismissed, tapping R.id.gf pops the browser's back stack entry: the
        // tag lookup returns null and the hidden primary fragment is visible again.
        f.getView().findViewById(R.id.gf).performClick();
        idle(0);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("BrowserFragment"));
        assertTrue(host.getSupportFragmentManager().getPrimaryNavigationFragment().isVisible());
    }

    @Test
    public void savesTheWebsiteIntoTheSearchIndexOnceAndRefreshesHome() throws Exception {
        BrowserFragment f = open("https://videos.example/");
        send(R.id.kw, "https://videos.example/Clip");
        web(f).getWebViewClient().onPageStarted(f.webView, "https://videos.example/Clip", null);
        web(f).getWebChromeClient().onReceivedTitle(f.webView, "Clips");
        idle(0);
        // Once a page has started and received its title after the R.id.kw load, the fragment is
        // expected to be waiting to reload.
        assertTrue(f.awaitingReload);
        // Recording starts before the save, so the R.id.js message sent on saving is captured.
        List<Message> seen = record();
        send(R.id.l_, null);
        // The R.id.l_ message opens the save dialog, which is prefilled with the page title
        // "Clips".
        SaveWebsiteDialog dialog = (SaveWebsiteDialog) ShadowDialog.getLatestDialog();
        assertEquals("Clips", dialog.nameInput.getText().toString());
        dialog.nameInput.setText("My clips");
        dialog.saveButton.performClick();
        idle(0);
        // The last matching entry wins. If none matches, saved stays null and the name assert
        // fails with a NullPointerException.
        HistoryItem saved = null;
        for (HistoryItem item : app.getSearchIndex().getAll()) {
            if ("https://videos.example/Clip".equals(item.getUrl())) {
                saved = item;
            }
        }
        assertEquals("My clips", saved.getName());
        assertEquals("Website saved", ShadowToast.getTextOfLatestToast());
        assertTrue(sent(seen, R.id.js));
        // Within five seconds of the save, the pending reload is cleared.
        idle(5000);
        assertFalse(f.awaitingReload);

        // A second R.id.l_ for the same URL only shows the "already saved" toast. The next assert
        // holds when no newer dialog than the first is showing.
        send(R.id.l_, null);
        assertEquals("This website is already saved", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Runs a bridge call on another thread, as the page's script does. */
    public static void fromScript(Runnable call) throws InterruptedException {
        // join() makes sure the bridge call has returned before idle runs the main-thread work it
        // posted.
        Thread t = new Thread(call);
        t.start();
        t.join();
        idle(0);
    }

    /**
     * A RecyclerView creates its row views only during layout. The list is measured at an exact
     * width of 1000 and at most 2000 tall, then laid out, so getChildAt returns a row rather than
     * null.
     */
    public static View row(DownloadPopupWindow popup, int index) {
        RecyclerView list = popup.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.getChildAt(index);
    }

    @Test
    public void videosAPageReportsShowInThePopupAndGoToThePlayerOrTheDownloadService() throws Exception {
        BrowserFragment f = open("https://videos.example/watch");
        // The same bridge object is registered under both "commonDownloader" and "JNative".
        JsBridgeBase bridge = (JsBridgeBase) web(f).getJavascriptInterface("commonDownloader");
        assertEquals(bridge, web(f).getJavascriptInterface("JNative"));
        // Asked before the page reported anything: the popup waits, then shows "no video".
        f.downloadButton.setVisibility(View.VISIBLE);
        f.downloadButton.performClick();
        idle(3000);
        f.popupMenu.handleMessage(15);
        assertTrue(f.popupMenu.isShowing());
        // While waiting, the popup asks the page again through a javascript: URL. The failure
        // reported from script then shows the result container.
        assertTrue(web(f).getLastLoadedUrl().startsWith("javascript:"));
        fromScript(() -> bridge.onDownloadInfoFailed("no video"));
        assertEquals(View.VISIBLE, f.popupMenu.resultContainer.getVisibility());
        f.popupMenu.hidePopup();

        // The payload is an object with a page title and two videos. The second has only a URL,
        // and playing it is expected to use the page title "Page".
        fromScript(() -> bridge.onDownloadInfoSuccess("{\"title\":\"Page\",\"videos\":["
                + "{\"url\":\"https://cdn.example/A.mp4\",\"title\":\"First\",\"size\":1000},{\"url\":\"https://cdn.example/B.mp4\"}]}"));
        assertEquals(View.VISIBLE, f.downloadButton.getVisibility());
        f.downloadButton.performClick();
        idle(500);
        assertEquals(View.VISIBLE, f.popupMenu.listContainer.getVisibility());
        row(f.popupMenu, 1).findViewById(R.id.gu).performClick();
        idle(0);
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals("Page", play.getStringExtra("title"));
        assertEquals(Uri.parse("https://cdn.example/B.mp4"), play.getData());

        f.downloadButton.performClick();
        idle(500);
        // Tapping R.id.gs on the first row closes the popup and starts the download service. The
        // service intent's "download_item_id" finds the stored task, whose URL and name come from
        // that row.
        row(f.popupMenu, 0).findViewById(R.id.gs).performClick();
        idle(0);
        assertFalse(f.popupMenu.isShowing());
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals("com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_REQUEST", request.getAction());
        DownloadItem task = app.getDownloader().getItemStore().findById(request.getLongExtra("download_item_id", -1));
        assertEquals("https://cdn.example/A.mp4", ((DownloadTask) task).getUrl());
        assertEquals("First", task.getName());
        // Shown again, the downloading row follows the download's state (R.id.ln refreshes the popup).
        f.downloadButton.performClick();
        idle(0);
        row(f.popupMenu, 0);
        List<Message> seen = record();
        Message done = Message.obtain();
        done.what = R.id.jw;
        done.obj = task;
        app.getDownloader().handleMessage(done);
        idle(0);
        assertTrue(sent(seen, R.id.ln));
    }

    /** Closed by its close button while it waits, the popup stays closed: its timeout no longer shows "no video". */
    @Test
    public void aPopupClosedWhileItWaitsShowsNoResultLater() throws Exception {
        BrowserFragment f = open("https://videos.example/watch");
        f.downloadButton.setVisibility(View.VISIBLE);
        f.downloadButton.performClick();
        idle(500);
        assertTrue(f.popupMenu.isShowing());
        f.popupMenu.contentView.findViewById(R.id.np).performClick();
        // Twelve seconds pass, well past the popup's wait. No "result_show" analytics event may be
        // logged after the close.
        idle(12000);
        assertFalse(f.popupMenu.isShowing());
        assertEquals(View.GONE, f.popupMenu.resultContainer.getVisibility());
        assertTrue(ShadowLog.getLogsForTag(Analytics.TAG).stream().noneMatch(l -> l.msg.endsWith("result_show")));
    }

    /** A saved site named with a percent sign: its popup shows the list and plays, its events carry the name. */
    @Test
    public void thePopupOfASiteNamedWithAPercentSignShowsAndPlays() throws Exception {
        HistoryItem site = new HistoryItem();
        site.setTitle("100% Clips");
        site.setUrl("https://videos.example/watch");
        // The saved entry's title contains "%". The play event logged under Analytics.TAG must end
        // with it exactly as stored.
        app.getSearchIndex().add(app.getBrowserState().getPrimaryType(), site);
        BrowserFragment f = open("https://videos.example/watch");
        JsBridgeBase bridge = (JsBridgeBase) web(f).getJavascriptInterface("JNative");
        // A bare JSON array is accepted as well as the object form.
        fromScript(() -> bridge.onDownloadInfoSuccess("[{\"url\":\"https://cdn.example/A.mp4\",\"title\":\"A\"}]"));
        f.downloadButton.performClick();
        idle(500);
        assertEquals(View.VISIBLE, f.popupMenu.listContainer.getVisibility());
        row(f.popupMenu, 0).findViewById(R.id.gu).performClick();
        idle(0);
        assertEquals("A", shadowOf(app).getNextStartedActivity().getStringExtra("title"));
        assertTrue(ShadowLog.getLogsForTag(Analytics.TAG).stream().anyMatch(l -> l.msg.endsWith("/play_100% Clips")));
    }

    /** The usual way in: the browser's popup -> Play; the player's popup alone takes its row's tap and the ad. */
    @Test
    public void withTheBrowserBehindThePlayersPopupDownloadsOnceAndShowsTheAd() throws Exception {
        BrowserFragment f = open("https://videos.example/watch");
        JsBridgeBase bridge = (JsBridgeBase) web(f).getJavascriptInterface("JNative");
        fromScript(() -> bridge.onDownloadInfoSuccess("{\"title\":\"Page\",\"videos\":[{\"url\":\"https://cdn.example/A.mp4\",\"size\":1000}]}"));
        f.downloadButton.performClick();
        idle(500);
        row(f.popupMenu, 0).findViewById(R.id.gu).performClick();
        idle(0);
        // The player is built from the intent that Play started, so it gets the same title and
        // video data.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        player.findViewById(R.id.te).performClick();
        idle(0);
        // The loaded DOWNLOAD_INFO ad is the showing popup's; the browser's hidden popup leaves it (it threw).
        Message loaded = Message.obtain();
        loaded.what = R.id.nv;
        loaded.obj = AdSlot.DOWNLOAD_INFO.getName();
        f.handleMessage(loaded);
        // The ad view's parent shows which popup took the ad.
        assertEquals(player.downloadPopup.popupContainer, AdSlot.DOWNLOAD_INFO.getAdView().getParent());
        row(player.downloadPopup, 0).findViewById(R.id.gs).performClick();
        idle(0);
        // Exactly one service start: a second start from the browser's hidden popup would make the
        // next call non-null.
        assertNotNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStartedService());
        // Closed with a plain dismiss, the player's popup gives the ad up to the browser's.
        player.findViewById(R.id.te).performClick();
        idle(0);
        player.downloadPopup.handleMessage(10);
        player.downloadPopup.dismiss();
        f.downloadButton.performClick();
        idle(500);
        // The same loaded message, sent again after the browser's popup is shown, now places the
        // ad in the browser popup's container.
        f.handleMessage(loaded);
        assertEquals(f.popupMenu.popupContainer, AdSlot.DOWNLOAD_INFO.getAdView().getParent());
    }

    @Test
    public void aReportedStreamGoesToTheM3u8Downloader() throws Exception {
        // Port 0 binds a free local port. The served playlist is one four-second segment that
        // points back to this server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        byte[] playlist = ("#EXTM3U\n#EXTINF:4,\n" + base + "/seg0.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
        server.createContext("/live.m3u8", x -> {
            x.sendResponseHeaders(200, playlist.length);
            x.getResponseBody().write(playlist);
            x.close();
        });
        server.start();
        try {
            BrowserFragment f = open("https://live.example/");
            JsBridgeBase bridge = (JsBridgeBase) web(f).getJavascriptInterface("JNative");
            fromScript(() -> bridge.onDownloadInfoSuccess("[{\"url\":\"" + base + "/live.m3u8\",\"title\":\"Live\"}]"));
            f.downloadButton.performClick();
            idle(0);
            row(f.popupMenu, 0).findViewById(R.id.gs).performClick();
            // Entries in the list are looked up by the URL's String.hashCode widened to long.
            long hash = (base + "/live.m3u8").hashCode();
            // The entry appears asynchronously. The loop polls every 20 ms for up to 10 s,
            // draining the main looper on each pass so posted work can add it.
            for (long end = System.currentTimeMillis() + 10000; app.getM3u8DownloadList().find(hash) == null; Thread.sleep(20)) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                idle(0);
            }
            assertEquals("Live", app.getM3u8DownloadList().find(hash).getName());
        } finally {
            // stop(0) closes the server at once, even when an assert failed, so the port is
            // released.
            server.stop(0);
        }
    }

    @Test
    public void gameBridgeSendsPlayRewardAndSpinToTheApp() throws Exception {
        BrowserFragment f = open("https://game.example/");
        // The page's game script reaches the app through the "Android" interface. The calls run
        // off the main thread, as page script would.
        WebGameBridge game = (WebGameBridge) web(f).getJavascriptInterface("Android");
        List<Message> seen = record();
        long balance = app.getBmllPlugin().getAccount().getBalance();
        fromScript(() -> {
            game.playGame();
            // The account balance must rise by the second argument, 5.
            game.reward(2, 5);
            game.startSpinning();
        });
        assertTrue(sent(seen, R.id.ip));
        assertEquals(balance + 5, app.getBmllPlugin().getAccount().getBalance());
        List<String> started = new ArrayList<>();
        // getNextStartedActivity removes one intent per call, so the loop drains every activity
        // the three calls started and collects their class names.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.contains(ActivityClasses.getGameActivity().getName()));
    }
}
