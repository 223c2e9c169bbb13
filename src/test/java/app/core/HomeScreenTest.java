/*
 * Robolectric tests of the home screen's labels, its site grid, its deep links, and how typed text
 * and R.id.kw messages open a BrowserFragment. The home helper turns the guide off in the prefs,
 * starts RootActivity with an optional data Uri and idles, so each test begins on the home. The
 * primary helper reads the fragment manager's primary navigation fragment, which shows whether a
 * browser has replaced the home. Opened browsers are checked through their URL_KEY and SEARCH_KEY
 * arguments, and fragment and back-stack counts show that repeated actions add no second browser.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vividapplab.browser.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The home screen: its parts, its site grid, its deep links and the URLs it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    static RootActivity home(Uri data) {
        // Turning the guide off first makes RootActivity open straight on the home rather than the
        // guide pager, which urlOpensAfterTheGuide goes through instead.
        HomeHostTest.app().getPrefs().setShowGuide(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RootActivity.class).setData(data);
        RootActivity activity = Robolectric.buildActivity(RootActivity.class, intent).setup().get();
        HomeHostTest.idle();
        return activity;
    }

    static Fragment primary(RootActivity activity) {
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    static String text(RootActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsItsParts() {
        RootActivity activity = home(null);
        // These labels are compared with literal English text, so the assertions expect the
        // English resources.
        assertEquals("Browser", ((TitleBar) activity.findViewById(R.id.title)).titleView.getText().toString());
        assertEquals("Search or type a web address", ((TextView) activity.findViewById(R.id.en)).getHint().toString());
        assertEquals("Downloading", text(activity, R.id.ea));
        assertEquals("Downloaded", text(activity, R.id.e9));
        assertEquals("Premium", text(activity, R.id.me));
        assertEquals("Rate us", text(activity, R.id.md));
        assertTrue(activity.findViewById(R.id.e5) instanceof ActionButton);
    }

    @Test
    public void sitesShowInTheGridAndOpenInTheBrowser() {
        RootActivity activity = home(null);
        SiteInfo site = new SiteInfo();
        site.setName("Example");
        site.setUrl("https://example.com/");
        HomeHostTest.app().getSiteStore().setSites(Collections.singletonList(site));
        // The test sends R.id.js after storing the sites, which is what brings the new site into
        // the list.
        HomeHostTest.app().sendEmpty(R.id.js);
        HomeHostTest.idle();
        RecyclerView list = activity.findViewById(R.id.tx);
        TextView cell = null;
        // Skips non-TextView children and keeps the last TextView it finds; the store holds a
        // single site here, so that is the Example cell.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView) {
                cell = (TextView) list.getChildAt(i);
            }
        }
        assertEquals("Example", cell.getText().toString());
        cell.performClick();
        HomeHostTest.idle();
        BrowserFragment browser = (BrowserFragment) primary(activity);
        assertEquals("https://example.com/", browser.getArguments().getString("URL_KEY"));
        // The fragment at index 0 of the manager's list is expected to be hidden, not removed,
        // once the browser is primary.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isHidden());
    }

    @Test
    public void httpsDeepLinkOpensTheUrl() {
        BrowserFragment browser = (BrowserFragment) primary(home(Uri.parse("https://example.com/page")));
        assertEquals("https://example.com/page", browser.getArguments().getString("URL_KEY"));
    }

    @Test
    public void keywordDeepLinkSearchesIt() {
        BrowserFragment browser = (BrowserFragment) primary(home(Uri.parse("keyword://funny/cats")));
        assertEquals("funny/cats", browser.getArguments().getString("SEARCH_KEY"));
        assertNull(browser.getArguments().getString("URL_KEY"));
    }

    /** Go or one Enter press in the search box opens the typed text once, an empty box nothing; Go in the browser's field adds no browser. */
    @Test
    public void searchBoxGoOpensTheText() {
        RootActivity activity = home(null);
        Fragment home = primary(activity);
        SearchEditText search = activity.findViewById(R.id.en);
        // Go on an empty box must leave the same home fragment primary.
        search.onEditorAction(EditorInfo.IME_ACTION_GO);
        HomeHostTest.idle();
        assertSame(home, primary(activity));
        // The trailing space must be trimmed before the address opens, as the asserted URL_KEY
        // shows; a full down and up Enter pair checks that one press opens one browser.
        search.setText("https://example.com/q ");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        HomeHostTest.idle();
        BrowserFragment browser = (BrowserFragment) primary(activity);
        assertEquals("https://example.com/q", browser.getArguments().getString("URL_KEY"));
        // Go in the browser's own field must add nothing: the manager keeps the home plus one
        // browser, with one back-stack entry.
        browser.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        HomeHostTest.idle();
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Go on a plain word in the search box opens one browser searching it, as the browser's own field does. */
    @Test
    public void searchBoxGoSearchesAWord() {
        RootActivity activity = home(null);
        SearchEditText search = activity.findViewById(R.id.en);
        search.setText("funny cats");
        search.onEditorAction(EditorInfo.IME_ACTION_GO);
        HomeHostTest.idle();
        BrowserFragment browser = (BrowserFragment) primary(activity);
        assertEquals("funny cats", browser.getArguments().getString("SEARCH_KEY"));
        assertNull(browser.getArguments().getString("URL_KEY"));
        // A single back-stack entry shows that the word opened exactly one browser.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** After the guide the home is the primary fragment: a site tap hides it and a second tap adds no browser. */
    @Test
    public void urlOpensAfterTheGuide() {
        // This start keeps the guide, so the shown fragment is a PagerFragment whose next button
        // moves on to the home.
        RootActivity activity = HomeHostTest.start().get();
        ((PagerFragment) HomeHostTest.shown(activity)).nextButton.performClick();
        HomeHostTest.idle();
        Fragment home = primary(activity);
        assertTrue(home instanceof HomeFragment);
        // The R.id.kw message carrying a URL string is sent twice; the second send must reuse the
        // browser, leaving two fragments in the manager.
        for (int i = 0; i < 2; i++) {
            Message message = Message.obtain();
            message.what = R.id.kw;
            message.obj = "https://example.com/";
            HomeHostTest.app().sendMessage(message);
            HomeHostTest.idle();
        }
        assertTrue(home.isHidden());
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(primary(activity) instanceof BrowserFragment);
    }
}
