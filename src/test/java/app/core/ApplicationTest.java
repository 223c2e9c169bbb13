/*
 * Starts from the Application built from the manifest and checks its setup, its message bus, the
 * timed refresh, the log upload and the reward game path. Each test subscribes a listener that
 * records every delivered message id into seen, and runs the main looper with idle to deliver
 * posted messages. The paid flag and the log URL property are reset after each test because they
 * are static or process-wide and would carry into later tests.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;
import com.vividapplab.browser.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The Application starts from the manifest: MainActivity2 on BaseApplication, its bus, refresh and plugins. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    MainActivity2 app;
    final List<Integer> seen = new ArrayList<>();

    @Before
    public void start() {
        app = (MainActivity2) RuntimeEnvironment.getApplication();
        app.addListener(msg -> seen.add(msg.what));
    }

    @After
    public void reset() {
        BillingService.setPaid(false);
        System.clearProperty("user_make.log_url");
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startsFromManifestWithItsComponentsAndModules() {
        assertTrue(app.isInitialized());
        assertSame(app, BaseApplication.getInstance());
        // The store's keys must come back in this order.
        assertEquals(Arrays.asList("amxlk", "user_make_l", "bmll", "video_download", "m3u8_download"),
                new ArrayList<>(app.getStore().getAll().keySet()));
        assertTrue(app.getAmxPlugin() instanceof AdManagerHandler);
        assertNotNull(app.getUserMakePlugin());
        // One shared instance per class, and the nested YComponent -> PPComponent -> OOComponent chain.
        ComponentFactory factory = app.components;
        assertSame(factory.getYComponent().pp, factory.getPPComponent());
        assertSame(factory.getPPComponent().oo.qq, factory.getQQComponent());
        assertSame(app.getAppConfig(), factory.getConfig());
        assertNotNull(app.getPageState());
        assertNotNull(app.getSearchIndex());
    }

    @Test
    public void busDeliversResourceIdsToTheAppAndListenersUntilConsumed() {
        // R.id.o0 sets app.paused and is delivered to listeners.
        app.sendEmpty(R.id.o0);
        idle(0);
        assertTrue(app.paused);
        assertEquals(Arrays.asList(R.id.o0), seen);
        // Not a resource id: dropped before anyone sees it.
        app.sendEmpty(12345);
        // Consumed: release-memory, and what MainActivity2 marks with R.id.k3 (kk with no link).
        app.sendEmpty(ViewIds.msg_release_memory);
        // Consumed by the app, so listeners never see it.
        app.sendEmpty(R.id.kk);
        // Removed before its second has passed, so after 2000 ms seen still holds only o0 and the
        // app stays paused.
        app.sendEmptyDelayed(R.id.nx, 1000);
        app.removeMessages(R.id.nx);
        idle(2000);
        assertEquals(Arrays.asList(R.id.o0), seen);
        // The end marker MainActivity2 uses is the same id as R.id.k3.
        assertEquals(ViewIds.msg_mob_message_end, R.id.k3);
        // Left to fire this time, the delayed R.id.nx message clears paused.
        app.sendEmptyDelayed(R.id.nx, 1000);
        idle(1000);
        assertFalse(app.paused);
    }

    @Test
    public void refreshRunsAtMostEveryFifteenMinutesUnlessImmediate() {
        final int[] refreshed = {0};
        // The probe module counts its onRefresh calls.
        app.getStore().register("probe", new ModuleProvider("probe", new Module(app, "probe") {
            @Override
            public void onRefresh() {
                refreshed[0]++;
            }
        }));
        // Loads the device id so the refresh can be seen to clear it.
        app.getStartupState().getDeviceId();
        // Not yet due, so a plain refresh is refused; an immediate one runs the modules, clears
        // the device id and posts the clear-webview-cache message.
        assertFalse(app.refreshIfDue(false));
        assertTrue(app.refreshIfDue(true));
        assertEquals(1, refreshed[0]);
        assertNull(app.getStartupState().deviceId);
        idle(0);
        assertTrue(seen.contains(ViewIds.msg_mob_action_clear_webview_cache));
        // Moving the last clear back 15 minutes makes the refresh due, so it runs without
        // immediate.
        app.lastClearTime -= 15 * 60 * 1000;
        assertTrue(app.refreshIfDue(false));
        assertEquals(2, refreshed[0]);
    }

    @Test
    public void comingToTheFrontRunsTheRefreshWhenDue() throws Exception {
        // The refresh runs on a thread named "refresh", so the test waits on a queue for its name.
        BlockingQueue<String> refreshed = new ArrayBlockingQueue<>(1);
        app.getStore().register("probe", new ModuleProvider("probe", new Module(app, "probe") {
            @Override
            public void onRefresh() {
                refreshed.add(Thread.currentThread().getName());
            }
        }));
        app.lastClearTime -= 15 * 60 * 1000;
        // Starting any Activity brings the app to the front, which runs the due refresh.
        Robolectric.buildActivity(Activity.class).setup();
        idle(0);
        assertEquals("refresh", refreshed.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void logUploadGoesToTheConfiguredUrl() throws Exception {
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(1);
        // Port 0 picks a free port; the handler reads the body, answers 204 with no body and
        // records method and body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            bodies.add(exchange.getRequestMethod() + " " + body.toString(StandardCharsets.UTF_8.name()));
        });
        server.start();
        try {
            // configureServices reads this property, after which R.id.o9 starts the upload.
            System.setProperty("user_make.log_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/log");
            app.configureServices();
            app.sendEmpty(R.id.o9);
            idle(0);
            String body = bodies.poll(10, TimeUnit.SECONDS);
            assertNotNull(body);
            assertTrue(body, body.startsWith("POST user_id=") && body.contains("&device_id="));
            // The upload message is consumed, so listeners never see it.
            assertFalse(seen.contains(R.id.o9));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void rewardGameAsksBillingWhichAnswersUnpaid() {
        BmllPlugin bmll = app.getBmllPlugin();
        // Unpaid billing leaves the plugin disabled, and media is not ready yet.
        assertFalse(bmll.isEnabled());
        assertFalse(app.isMediaReady());
        // Not ready: the game screen opens and the game starts.
        app.sendEmpty(R.id.in);
        idle(0);
        // With media not ready, the game screen is started and a reward is pending.
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertTrue(bmll.hasPending());
        // A reward of 0 leaves the balance at 0; a reward of 5 sets it to 5 and makes media ready.
        bmll.addReward(0);
        assertEquals(0, bmll.getAccount().getBalance());
        bmll.addReward(5);
        assertEquals(5, bmll.getAccount().getBalance());
        assertTrue(app.isMediaReady());
        // Only once billing reports paid does the plugin turn enabled.
        BillingService.setPaid(true);
        assertTrue(bmll.isEnabled());
    }
}
