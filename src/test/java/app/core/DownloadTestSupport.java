package app.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Shared by the download tests: the started app and a small HTTP server on 127.0.0.1. */
public abstract class DownloadTestSupport {
    public final Map<String, byte[]> pages = new HashMap<>();
    public final Map<String, String> redirects = new HashMap<>();
    /**
     * Counts every request the server receives, redirects and 404s included.
     */
    public final AtomicInteger hits = new AtomicInteger();
    /** Each answer waits for this gate. */
    public CountDownLatch gate = new CountDownLatch(0);
    public HttpServer server;
    public String base;
    public MainActivity2 app;

    @Before
    public void startServer() throws IOException {
        // Port 0 picks a free port; base is built from the port the server actually got.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            try {
                // The handler reads the gate field per request, so a test may swap in a new latch
                // at any time; the default count of 0 never blocks.
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            String path = exchange.getRequestURI().getPath();
            byte[] body = pages.get(path);
            // Redirects win over pages; a length of -1 sends no body.
            if (redirects.containsKey(path)) {
                exchange.getResponseHeaders().add("Location", base + redirects.get(path));
                exchange.sendResponseHeaders(302, -1);
            } else if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        app = (MainActivity2) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // Releases any handler still blocked on the gate so the server can stop.
        gate.countDown();
        server.stop(0);
    }

    public VideoDownloadController videoDownloads() {
        return (VideoDownloadController) app.getModule("video_download");
    }

    /** Hands the intents MainActivity2 started to DownloadService, as the system does. */
    public void deliverIntents() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Each intent gets a fresh DownloadService started with start id 1; the loop runs
            // until no started service is left, including ones started during handling.
            Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        }
    }

    /** Runs the main looper (the bus) until the transfers got there. */
    public void await(BooleanSupplier done) throws InterruptedException {
        // Fails through the assertion after 10 seconds; each round idles the main looper so posted
        // results arrive, then sleeps 20 ms for the transfer threads.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // A last idle runs anything posted as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static byte[] bytes(int size) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            // Multiplying by 31 varies the bytes, so a shifted or truncated copy would not match.
            data[i] = (byte) (i * 31);
        }
        return data;
    }
}
