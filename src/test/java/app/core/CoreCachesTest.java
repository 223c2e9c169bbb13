package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.vividapplab.browser.plus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The item caches and search index, the preferences and the task cache, on the started app. */
@RunWith(RobolectricTestRunner.class)
public class CoreCachesTest {
    MainActivity2 app;

    @Before
    public void start() {
        app = (MainActivity2) RuntimeEnvironment.getApplication();
    }

    static HistoryItem item(long id) {
        HistoryItem item = new HistoryItem();
        item.id = id;
        return item;
    }

    @Test
    public void typedCacheKeepsOneInstancePerIdAndTellsTheHookCachedThenNew() {
        List<Object> changed = new ArrayList<>();
        List<Object> replaced = new ArrayList<>();
        TypedItemCache<HistoryItem> cache = new TypedItemCache<HistoryItem>(app, changed::add) {
            @Override
            public void onItemReplaced(ItemType type, HistoryItem pre, HistoryItem latest) {
                replaced.add(pre);
                replaced.add(latest);
            }
        };
        ItemType type = new ItemType();
        HistoryItem first = item(1);
        HistoryItem second = item(1);
        cache.put(type, first);
        cache.putAll(type, Arrays.asList(second));
        // The hook gets (previous, new) pairs: (null, first) on the first put, then (first,
        // second). The change listener gets the kept instance, first, both times.
        assertEquals(Arrays.asList(null, first, first, second), replaced);
        assertEquals(Arrays.asList(first, first), changed);
        assertEquals(Arrays.asList(first), cache.queryItems(type));
        cache.remove(type, first);
        assertTrue(cache.queryItems(type).isEmpty());
        // Removing from the type's list keeps the id-1 instance reachable by id.
        assertSame(first, cache.getItem(1));
    }

    @Test
    public void searchIndexSavesSitesAndListsItsGroupsInOrder() {
        ItemQuery index = app.getSearchIndex();
        BrowserState state = app.getBrowserState();
        index.put(state.getGroupJType(), item(4));
        index.put(state.getGroupHType(), item(3));
        index.put(state.getGroupIType(), item(2));
        // Groups are filled in reverse. getAll lists them in group order, with the newly saved
        // item last.
        index.put(state.getPrimaryType(), item(1));
        List<Object> results = new ArrayList<>();
        RequestResultListener listener = (type, info, data) -> results.add(type.getStatus());
        new CategoryItemSaver(app, listener).run(new HandlerEvent(R.id.l_, item(5)));
        new CategoryItemSaver(app, listener).run(new HandlerEvent(R.id.l_, "not an item"));
        // Status 0 for an item payload, 2 for a payload that is not an item.
        assertEquals(Arrays.asList(0, 2), results);
        List<Long> ids = new ArrayList<>();
        for (HistoryItem saved : index.getAll()) {
            ids.add(saved.getId());
        }
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L), ids);
    }

    @Test
    public void restoredDownloadsThatWereRunningComeBackPaused() {
        VideoDownloadController downloads = (VideoDownloadController) app.getModule("video_download");
        WebSite record = new WebSite();
        record.setId(7);
        // A download saved in state 5 is restored in state 6. The test name calls these running
        // and paused.
        record.setState(5);
        downloads.localService.insertDownloadItem(record);
        downloads.restore();
        assertTrue(app.getDownloadList().getByState(5).isEmpty());
        assertEquals(7, app.getDownloadList().getByState(6).get(0).getId());
    }

    @Test
    public void prefsTakeTheUidFromTheOldFileOnce() {
        PrefsStore prefs = app.getPrefsStore();
        // A uid in the old preferences file is returned and also copied into the main file under
        // the uid key.
        app.getSharedPreferences(prefs.buildPrefsName(app, PrefResources.mob_old_sh_main), Context.MODE_PRIVATE)
                .edit().putString(app.getString(R.string.mob_old_uid_key), "old-uid").commit();
        assertEquals("old-uid", prefs.getUid());
        assertEquals("old-uid", prefs.mainPrefs.getString(prefs.buildPrefsName(app, PrefResources.mob_sh_uid), null));
    }

    @Test
    public void prefFlagsAreSetOnlyByATrueCheckAndStaySet() {
        PrefFlagCache<MainActivity2> flags = new PrefFlagCache<MainActivity2>(app) {
            @Override
            public void declareFlags() {
                flagCache.put("shown", false);
            }

            @Override
            public boolean computeFlag(String key) {
                if (key.equals("broken")) {
                    throw new IllegalStateException();
                }
                return true;
            }
        };
        // A throwing computeFlag yields false and stores nothing. The declared default false is
        // recomputed to true, stored, and kept; undeclared keys are computed too.
        assertFalse(flags.getFlag("broken"));
        assertFalse(flags.prefs.contains("broken"));
        assertTrue(flags.getFlag("shown"));
        assertTrue(flags.getFlag("shown"));
        assertTrue(flags.prefs.getBoolean("shown", false));
        assertTrue(flags.getFlag("undeclared"));
    }

    @Test
    public void rateLimiterHoldsBackPastItsBurst() {
        RateLimiter limiter = new RateLimiter();
        long start = System.nanoTime();
        // One burst passes within a single block interval. The further eight bursts must hold the
        // caller back at least 7 intervals in total.
        limiter.consume(RateLimiter.MAX_BURST);
        assertTrue(System.nanoTime() - start < limiter.nanosPerBlock);
        limiter.consume(RateLimiter.MAX_BURST * 8);
        assertTrue(System.nanoTime() - start >= 7 * limiter.nanosPerBlock);
    }

    @Test
    public void taskCacheSharesOneTaskPerKeyAndRepositoriesAreNew() {
        TaskCache tasks = new TaskCache();
        VideoSizeTaskMark size = tasks.getVideoSizeTask("http://a");
        assertSame(size, tasks.getVideoSizeTask("http://a"));
        assertNotSame(size, tasks.getVideoSizeTask("http://b"));
        assertEquals(new VideoSizeTaskMark("http://a"), size);
        TvSeriesTask series = tasks.getTvSeriesTask();
        tasks.clear();
        // clear drops the per-key size tasks but keeps the series task.
        assertNotSame(size, tasks.getVideoSizeTask("http://a"));
        assertSame(series, tasks.getTvSeriesTask());
        DataRepository data = new DataRepository();
        SessionModel model = data.getSessionModel();
        assertSame(model, data.getSessionModel());
        ServiceFactory services = new ServiceFactory(app, app.getAmxPlugin());
        FileRepository files = services.getFileRepository();
        // Each call builds a new repository, down to its own helper.
        assertNotSame(files, services.getFileRepository());
        assertNotSame(files.media.lists.helper, services.getListRepository().helper);
    }
}
