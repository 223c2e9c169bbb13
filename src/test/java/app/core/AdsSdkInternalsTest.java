/*
 * Unit checks of pieces the ad code carries: the flag registry's defaults and its bundle, JSON and
 * preference sources, a preference-backed rate limiter driven by a hand-set clock, the event
 * reporter, small provider factories, run-once task owners, a handler from the time source, and
 * small tasks. Where order matters, results go into one events list. The flag test clears the
 * registry's values in finally, so later reads start from defaults again.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.google.android.gms.ads.AdSize;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/** The ad SDK's internals the app carries: flags, rate limiter and reporter, factories, tasks and clocks. */
@RunWith(RobolectricTestRunner.class)
public class AdsSdkInternalsTest {
    final MainActivity2 app = (MainActivity2) RuntimeEnvironment.getApplication();
    final List<Object> events = new ArrayList<>();

    @Test
    public void flagsGiveDefaultsUntilABundlePreferencesOrJsonSetThem() throws Exception {
        FlagRegistry registry = FlagRegistry.getFlags();
        try {
            // Defaults apply while nothing is set: 60000 ms rendering timeout, a 0.05 CSI ratio
            // and a 10-second sleep.
            assertEquals(Long.valueOf(60000L), registry.get(TimeoutConfig.renderingTimeoutMs));
            assertEquals(0.05d, registry.get(CsiFlags.CSI_REPORTING_RATIO), 0);
            assertEquals(Long.valueOf(10L), registry.get(ContentFetchFlags.sleepSeconds));
            assertTrue(FeatureToggleProvider.isFeatureEnabled());
            assertTrue(FeatureFlagProvider.isEnabled());
            Bundle bundle = new Bundle();
            // Bundle keys are "com.google.android.gms.ads.flag." followed by the flag key;
            // readFrom sets only the flags present, so the ratio stays 0.05.
            bundle.putLong("com.google.android.gms.ads.flag.gads:sleep_sec", 3L);
            bundle.putString("com.google.android.gms.ads.flag.gads:sdk_csi_server", "http://127.0.0.1/csi");
            registry.readFrom(bundle);
            assertEquals(Long.valueOf(3L), registry.get(ContentFetchFlags.sleepSeconds));
            assertEquals("http://127.0.0.1/csi", registry.get(CsiFlags.CSI_SERVER_URL));
            assertEquals(0.05d, registry.get(CsiFlags.CSI_REPORTING_RATIO), 0);

            SharedPreferences prefs = app.getSharedPreferences("ad_flags", 0);
            // update applies the JSON values at once and writes them through the editor, which the
            // later readFrom(prefs) relies on.
            registry.update(new JSONObject("{\"gads:enable_content_fetching\":false,\"gads:csi_reporting_ratio\":0.5}"), prefs.edit());
            assertFalse(FeatureToggleProvider.isFeatureEnabled());
            // After the values are cleared, reading the preferences back yields the JSON values:
            // ratio 0.5 and fetching false.
            registry.values.clear();
            registry.readFrom(prefs);
            assertEquals(0.5d, registry.get(CsiFlags.CSI_REPORTING_RATIO), 0);
            assertFalse(registry.get(ContentFetchFlags.enableContentFetching));
            // Each factory keeps the id it is given, so ids 2 to 6 match i + 2 in the loop below.
            ConfigFlag<?>[] made = {ConfigFlag.ofInt(2, "t:int", 1), ConfigFlag.ofLong(3, "t:long", 1L),
                    ConfigFlag.ofFloat(4, "t:float", 1f), ConfigFlag.ofString(5, "t:string", "s"), ConfigFlag.ofStringRegistered(6, "t:sent")};
            for (int i = 0; i < made.length; i++) {
                assertEquals(i + 2, made[i].getId());
            }
            // The test flags are taken off the registry's lists again; the registered string flag
            // also sits in stringFlags and is removed there too.
            registry.flags.removeAll(Arrays.asList(made));
            registry.stringFlags.remove(made[4]);
        } finally {
            registry.values.clear();
        }
    }

    @Test
    public void rateLimiterKeepsOneSamplePerWindowAndTheReporterLogs() {
        PrefsStore store = new PrefsStore(app);
        long[] now = {1000L};
        // The store reads time from this array cell, so the test moves the clock by assigning to
        // it.
        store.clock = () -> now[0];
        // Samples are kept in windows of 100 ms.
        PrefsRateLimiter limiter = new PrefsRateLimiter(store, "csi", 100L);
        // Three offers at t = 1000; a null key is kept as an empty string, as the later contains
        // check allows.
        limiter.offer("a", 0);
        limiter.offer("b", 0);
        limiter.offer(null, 0);
        // At 1000 the window is still open and consume gives nothing; at 1150 it gives one offered
        // key with the count 3.
        assertNull(limiter.consume());
        now[0] = 1150L;
        Pair<String, Long> sample = limiter.consume();
        assertEquals(Long.valueOf(3L), sample.second);
        assertTrue(Arrays.asList("a", "b", "").contains(sample.first));
        now[0] = 1250L;
        // At 1250 consume gives PrefsStore.EMPTY, and at 1600 it gives null again.
        assertSame(PrefsStore.EMPTY, limiter.consume());
        now[0] = 1600L;
        assertNull(limiter.consume());

        // Runnable::run runs the report on this thread, so its result can be read right away.
        EventReporter reporter = EventReporter.create(app, Runnable::run);
        assertTrue(reporter.reportError(2020, 5L, new IllegalStateException("x")).getResult());
    }

    @Test
    public void factoriesGiveWhatTheyAreNamedFor() {
        // The BANNER size yields the set {"banner"}; a null size yields an empty set.
        assertEquals(Collections.singleton("banner"), BannerSetFactory.bannerSet(new RequestParams(AdSize.BANNER)));
        assertEquals(Collections.emptySet(), new BannerSetFactory(() -> new RequestParams(null)).get());
        MessageBus.Subscriber subscriber = events::add;
        // A null first argument is accepted; the registration wraps the given subscriber with the
        // default executor.
        Registration<?> registration = (Registration<?>) SubscriberRegistrationFactory.create(null, () -> subscriber).get();
        assertSame(subscriber, registration.listener);
        assertSame(CallbackExecutors.DEFAULT, registration.executor);
        assertSame(AdEventProto.AdType.AD_LOADER, AdLoaderTypeProvider.create().get());
        // Each get makes a new object.
        assertNotSame(ProviderFactory.getInstance().get(), ProviderFactory.getInstance().get());
        assertNull(NullFactory.create(new SourceHolder()).get());
        LoaderConfig config = new LoaderConfig(1000L);
        // The loader keeps the very config instance it was given.
        ScheduledCacheLoader loader = (ScheduledCacheLoader) ScheduledCacheLoaderFactory.create(() -> null,
                Executors::newSingleThreadScheduledExecutor, () -> config).get();
        assertSame(config, loader.config);
    }

    @Test
    public void tasksRunOnceAtATimeAndClocksHandOutHandlers() {
        // The array lets the runnable refer to its own owner; the nested OwnerTask run inside it
        // adds no second "run", so a start while running is dropped.
        TaskOwner[] owner = new TaskOwner[1];
        owner[0] = new TaskOwner(() -> {
            events.add("run");
            new OwnerTask(owner[0]).run();
        }, null);
        owner[0].start(Runnable::run);
        // running is false again once the runnable has returned.
        assertFalse(owner[0].running);
        // The runnable throws and the owner has a reporter; running is still reset afterwards.
        TaskOwner failing = new TaskOwner(() -> {
            throw new IllegalStateException("boom");
        }, EventReporter.create(app, Runnable::run));
        failing.start(Runnable::run);
        assertFalse(failing.running);

        // The handler delivers message 7 to the callback once the main looper is idled.
        HandlerWrapper handler = SystemTimeSource.getInstance().createHandler(Looper.getMainLooper(), msg -> events.add(msg.what));
        handler.sendEmptyMessage(7);
        shadowOf(Looper.getMainLooper()).idle();

        FlagOwner flagOwner = new FlagOwner();
        flagOwner.flag = true;
        // The flag is cleared before the callback runs, so events records false.
        new FlagResetRunnable(flagOwner, () -> events.add(flagOwner.flag)).run();
        // The callback receives the task's tag and action, giving "ad/click".
        new DeferredCallTask((tag, action, delay, extras, cancelable, sticky, persistent, channel) -> events.add(tag + "/" + action),
                "ad", "click", 0L, null, false, false, false, null).run();
        new CancelTask(() -> events.add("cancelled")).run();
        assertEquals("[run, 7, false, ad/click, cancelled]", events.toString());
    }
}
