package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.vividapplab.browser.plus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The browser screen as the host Activity adds it (on R.id.i0, like HomeFragment.openUrl). */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    public MainActivity2 app;
    public RootActivity host;

    @Before
    public void setUp() {
        app = (MainActivity2) RuntimeEnvironment.getApplication();
        app.getPrefs().setShowGuide(false);
        host = Robolectric.buildActivity(RootActivity.class).setup().get();
    }

    public BrowserFragment open(String url) {
        BrowserFragment f = BrowserFragment.newInstance(null, url);
        Fragment old = host.getSupportFragmentManager().getPrimaryNavigationFragment();
        host.getSupportFragmentManager().beginTransaction().hide(old).add(R.id.i0, f, "BrowserFragment")
                .setPrimaryNavigationFragment(f).addToBackStack("BrowserFragment").commit();
        idle(0);
        return f;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ShadowWebView web(BrowserFragment f) {
        return shadowOf((WebView) f.webView);
    }

    public void send(int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        app.sendMessage(msg);
        idle(0);
    }

    @Test
    public void opensUrlsAsTypedSearchesTextAndShowsTheErrorPageWithout() throws Exception {
        BrowserFragment f = open("http://Example.com/Watch?V=AbC");
        assertEquals("http://Example.com/Watch?V=AbC", web(f).getLastLoadedUrl());

        f.urlInput.setText("funny cats");
        f.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle(0);
        assertEquals("https://www.google.com/search?q=funny+cats", web(f).getLastLoadedUrl());
        assertEquals("funny cats", f.urlInput.getTextContext());

        f.urlInput.setText("m.Example.org/Path");
        f.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://m.Example.org/Path", web(f).getLastLoadedUrl());

        send(R.id.kw, "https://site.example/a");
        assertEquals("https://site.example/a", web(f).getLastLoadedUrl());

        f.loadSearchOrUrl("", "");
        assertEquals("file:///android_asset/web/error/404.htm", web(f).getLastLoadedUrl());
        assertNotNull(app.getAssets().open("web/error/404.htm"));
    }

    /** The bus messages sent while the test runs. */
    public List<Message> record() {
        List<Message> seen = new ArrayList<>();
        app.addListener(m -> seen.add(Message.obtain(m)));
        return seen;
    }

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
        client.onPageStarted(wv, "https://a.example/2", null);
        idle(0);
        assertEquals(View.VISIBLE, f.progressBar.getVisibility());
        assertEquals("https://a.example/2", f.urlInput.getTextContext());
        chrome.onProgressChanged(wv, 60);
        chrome.onReceivedTitle(wv, "Page Two");
        idle(0);
        assertEquals(60, f.progressBar.getProgress());
        assertEquals("Page Two", f.webView.getWebTitle());
        client.onPageFinished(wv, "https://a.example/2");
        idle(0);
        assertEquals(View.INVISIBLE, f.progressBar.getVisibility());
        idle(3000);
        assertTrue(web(f).getLastLoadedUrl().startsWith("javascript:") && web(f).getLastLoadedUrl().contains("JNative"));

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
        idle(1000);
        assertFalse(f.loadingLayout.isShowing());
        // Back: web history first, then the rate dialog once, then the host pops the screen.
        assertTrue(f.onBackPressed());
        assertEquals(2, web(f).getGoBackInvocations());
        assertTrue(f.onBackPressed());
        idle(0);
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("RateFragment"));
        assertEquals(1, AdSlot.FUNC_RATE.getSlotState().getFrequencyCap().getShowCount());
        host.onBackPressed();
        idle(0);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("BrowserFragment"));
    }

    @Test
    public void savesTheWebsiteIntoTheSearchIndexOnceAndRefreshesHome() throws Exception {
        BrowserFragment f = open("https://videos.example/Clip");
        web(f).getWebChromeClient().onReceivedTitle(f.webView, "Clips");
        List<Message> seen = record();
        send(R.id.l_, null);
        SaveWebsiteDialog dialog = (SaveWebsiteDialog) ShadowDialog.getLatestDialog();
        assertEquals("Clips", dialog.nameInput.getText().toString());
        dialog.nameInput.setText("My clips");
        dialog.saveButton.performClick();
        idle(0);
        UnlockCallback saved = null;
        for (UnlockCallback item : app.getSearchIndex().getAll()) {
            if ("https://videos.example/Clip".equals(item.getUrl())) {
                saved = item;
            }
        }
        assertEquals("My clips", saved.getName());
        assertEquals("Website saved", ShadowToast.getTextOfLatestToast());
        assertTrue(sent(seen, R.id.js));

        send(R.id.l_, null);
        assertEquals("This website is already saved", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
