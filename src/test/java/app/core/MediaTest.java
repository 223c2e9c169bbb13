/*
 * Robolectric tests of the media code's data sources, chunk loading, WebVTT cues and index, sphere
 * mesh, orientation matrix, bit reader, Glide descriptor loader and cache entries. The content
 * helper writes the ten ASCII digits 0 to 9 to a temp file held in the static file field and
 * registers FileProvider under the media.test authority, so sources and loaders read known bytes
 * at known offsets. Events records each TransferListener callback as a string, which gives the
 * order of transfer reports. An in-process HttpServer on a free loopback port serves the same ten
 * bytes for the HTTP source.
 */
package app.core;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.Layout;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InterruptedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.Timeout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * Shared with FileProvider, which Robolectric creates and which can reach the file only
     * through static state; each content() call replaces it with a new temp file.
     */
    private static File file;

    /** Serves the test file for any content Uri. */
    public static class FileProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the Uri and mode and opens the current temp file read-only every time.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException { return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY); }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static final class Events implements TransferListener {
        final List<String> seen = new ArrayList<>();
        @Override public void onTransferInitializing(DataSource s, DataRange r, boolean net) { seen.add("init"); }
        @Override public void onTransferStart(DataSource s, DataRange r, boolean net) { seen.add("start"); }
        /**
         * Records each chunk size with a plus sign, so five bytes read through a three-byte buffer
         * show up as "+3" and then "+2".
         */
        @Override public void onBytesTransferred(DataSource s, DataRange r, boolean net, int bytes) { seen.add("+" + bytes); }
        @Override public void onTransferEnd(DataSource s, DataRange r, boolean net) { seen.add("end"); }
    }

    private Uri content() throws Exception {
        file = File.createTempFile("media", ".bin");
        Files.write(file.toPath(), "0123456789".getBytes(StandardCharsets.US_ASCII));
        Robolectric.setupContentProvider(FileProvider.class, "media.test");
        return Uri.parse("content://media.test/clip");
    }

    private static String readAll(DataSource source) throws Exception {
        StringBuilder sb = new StringBuilder();
        byte[] buffer = new byte[3];
        // Reads in three-byte chunks until read returns -1; the small buffer forces several reads,
        // so per-read byte reports and range ends are exercised.
        for (int n; (n = source.read(buffer, 0, buffer.length)) != -1; ) {
            sb.append(new String(buffer, 0, n, StandardCharsets.US_ASCII));
        }
        return sb.toString();
    }

    @Test
    public void dataSourcesReadRangesCountBytesAndReport() throws Exception {
        Uri uri = content();
        ContentDataSource source = new ContentDataSource(RuntimeEnvironment.getApplication());
        Events events = new Events();
        CountingDataSource counting = new CountingDataSource(source);
        counting.addTransferListener(events);
        // Offset 2 and length 5 over "0123456789" open 5 bytes and read "23456", with init, start,
        // two byte reports and end in that order.
        assertEquals(5, counting.open(new DataRange(uri, 2, 5)));
        assertEquals("23456", readAll(counting));
        counting.close();
        assertEquals(Arrays.asList("init", "start", "+3", "+2", "end"), events.seen);
        assertEquals(5, counting.getBytesRead());
        assertEquals(uri, counting.getOpenedUri());
        // Length -1 reads to the end: from offset 2 the ten-byte file has 8 bytes left.
        assertEquals(8, source.open(new DataRange(uri, 2, -1)));
        source.close();

        Timeout timeout = new Timeout();
        InputStreamSource stream = new InputStreamSource(timeout, new ByteArrayInputStream("abc".getBytes()));
        SegmentBuffer sink = new SegmentBuffer();
        // A read capped at 2 returns 2, the next returns the last 1 of the three bytes, and then
        // -1 signals end of stream; the sink has gathered "abc".
        assertEquals(2, stream.read(sink, 2));
        assertEquals(1, stream.read(sink, 10));
        assertEquals(-1, stream.read(sink, 10));
        assertEquals("abc", new String(sink.readByteArray()));
        // A deadline already in the past makes the next read throw InterruptedIOException.
        timeout.deadlineNanoTime(System.nanoTime() - 1);
        try {
            stream.read(sink, 1);
            fail();
        } catch (InterruptedIOException expected) { }

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> agents = new ArrayList<>();
        server.createContext("/", exchange -> {
            // Records the User-Agent and X-Test headers of each request, so one entry shows a
            // single request carrying both the factory's agent and its default header.
            agents.add(exchange.getRequestHeaders().getFirst("User-Agent") + "|" + exchange.getRequestHeaders().getFirst("X-Test"));
            byte[] body = "0123456789".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Events httpEvents = new Events();
            ConnectionFactory factory = new ConnectionFactory("agent/1", httpEvents, 2000, 2000, false);
            factory.getDefaultRequestHeaders().set("X-Test", "yes");
            HttpSource http = factory.createDataSource();
            Uri url = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/clip");
            // The handler ignores any range and always sends all ten bytes, yet offset 3 with
            // length 4 opens 4 bytes and reads "3456", so the source itself skips to the offset
            // and stops at the length.
            assertEquals(4, http.open(new DataRange(url, 3, 4)));
            assertEquals("3456", readAll(http));
            http.close();
            assertEquals(Collections.singletonList("agent/1|yes"), agents);
            assertEquals("init", httpEvents.seen.get(0));
            assertEquals("end", httpEvents.seen.get(httpEvents.seen.size() - 1));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void chunkLoaderCopiesTheRangeIntoOneSample() throws Exception {
        Uri uri = content();
        Format format = new Format.Builder().setSampleMimeType("text/vtt").build();
        CountingDataSource reader = new CountingDataSource(new ContentDataSource(RuntimeEnvironment.getApplication()));
        ChunkLoader chunk = new ChunkLoader(reader, new DataRange(uri, 4, -1), format, 0, null, 1000, 2000, 7, C.TRACK_TYPE_TEXT, format);
        TrackSink sink = new TrackSink();
        chunk.init(new ChunkOutput(new int[] {C.TRACK_TYPE_TEXT}, new TrackSink[] {sink}));
        chunk.load();
        assertTrue(chunk.isLoadCompleted());
        assertSame(format, sink.format);
        assertEquals("456789", sink.data.toString("US-ASCII"));
        // The first sample record must be {1000, 1, 6, 0}; the 6 matches the six bytes "456789"
        // from offset 4 to the end of the ten-byte file.
        assertArrayEquals(new long[] {1000, 1, 6, 0}, sink.samples.get(0));
        // Once load returns, the counting reader must report no Uri.
        assertNull(reader.getUri());
    }

    @Test
    public void webvttCuesAndTheirIndex() {
        WebvttCue.Builder builder = new WebvttCue.Builder();
        // A builder with nothing set builds a cue in the default position.
        assertTrue(builder.build().isDefaultPosition());
        WebvttCue cue = builder.setStartTime(10).setEndTime(20).setPosition(0.25f).setLine(0.8f)
                .setAlignment(Layout.Alignment.ALIGN_OPPOSITE).build();
        // With ALIGN_OPPOSITE and no explicit anchor, positionAnchor comes out as 2;
        // setPositionAnchor(1) overrides that, and after clear a position alone leaves the anchor
        // at Integer.MIN_VALUE.
        assertEquals(2, cue.positionAnchor);
        assertEquals(0.8f, cue.line, 0f);
        assertFalse(cue.isDefaultPosition());
        assertEquals(1, builder.setPositionAnchor(1).build().positionAnchor);
        builder.clear();
        assertEquals(Integer.MIN_VALUE, builder.setPosition(0.5f).build().positionAnchor);

        SegmentIndex index = new SegmentIndex(Collections.singletonList(cue));
        // For this single-cue index the test expects index 0 at time -1 and -1 at time 0, time 0
        // for event 0, the cue among the segments at 5 and none at -5; asking for event 1 throws
        // IllegalArgumentException.
        assertEquals(0, index.getIndexAt(-1));
        assertEquals(-1, index.getIndexAt(0));
        assertEquals(0, index.getTimeUs(0));
        assertSame(cue, index.getSegments(5).get(0));
        assertTrue(index.getSegments(-5).isEmpty());
        try {
            index.getTimeUs(1);
            fail();
        } catch (IllegalArgumentException expected) { }
    }

    @Test
    public void sphereMeshMatricesBitsAndDescriptors() throws Exception {
        // createSphere(3) must give a shared mesh whose first part has 5328 vertices, each 50 from
        // the origin within 0.01.
        SphereMesh mesh = SphereMesh.createSphere(3);
        SphereMesh.MeshPart part = mesh.primary.getPart(0);
        assertTrue(mesh.shared);
        assertEquals(5328, part.getVertexCount());
        for (int i = 0; i < part.vertices.length; i += 3) {
            float x = part.vertices[i], y = part.vertices[i + 1], z = part.vertices[i + 2];
            assertEquals(50f, (float) Math.sqrt(x * x + y * y + z * z), 0.01f);
        }
        // The last texture coordinate must be 1.
        assertEquals(1f, part.texCoords[part.texCoords.length - 1], 1e-5f);
        try {
            // Arguments that include 190 must be rejected with IllegalArgumentException.
            SphereMesh.buildSphere(1, 1, 1, 190, 90, 0);
            fail();
        } catch (IllegalArgumentException expected) { }

        GlMatrixTracker tracker = new GlMatrixTracker();
        float[] out = new float[16];
        // With no samples added, there is no matrix to return.
        assertFalse(tracker.getMatrixAt(out, 0));
        tracker.addSample(100, new float[] {0, (float) (Math.PI / 2), 0});
        assertTrue(tracker.getMatrixAt(out, 100));
        // The first sample fixes the yaw base, so the heading it had is taken out.
        assertEquals(1f, out[0], 1e-5f);
        assertEquals(1f, out[10], 1e-5f);
        // Once the matrix for time 100 has been read, asking again at 100 returns false.
        assertFalse(tracker.getMatrixAt(out, 100));

        BitStream bits = new BitStream(new byte[] {(byte) 0b10110011, 0x0F, 0x42, 0x43});
        // The first byte, 1 011 00 11, is read most significant bit first: one bit, then three
        // bits 011, two skipped bits, then 11; after 0x0F, one skipped bit and byteAlign pass the
        // rest of 0x42, so readBytes gets 0x43 and no bits remain.
        assertTrue(bits.readBit());
        assertEquals(0b011, bits.readBits(3));
        bits.skipBits(2);
        assertEquals(0b11, bits.readBits(2));
        assertEquals(0x0F, bits.readBits(8));
        bits.skipBits(1);
        bits.byteAlign();
        byte[] two = new byte[1];
        bits.readBytes(two, 0, 1);
        assertEquals(0x43, two[0]);
        assertEquals(0, bits.bitsLeft());

        Uri uri = content();
        Object[] got = new Object[1];
        // The callback stores either the descriptor or the error in got; the cast that follows
        // relies on loadData calling back before it returns, with data.
        new UriDescriptorLoader(RuntimeEnvironment.getApplication().getContentResolver(), uri)
                .loadData(Priority.NORMAL, new DataFetcher.DataCallback<ParcelFileDescriptor>() {
                    @Override public void onDataReady(ParcelFileDescriptor data) { got[0] = data; }
                    @Override public void onLoadFailed(Exception e) { got[0] = e; }
                });
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) got[0];
        // The first byte read through the descriptor must be '0', the start of the temp file.
        assertEquals('0', new FileInputStream(descriptor.getFileDescriptor()).read());
        descriptor.close();

        // The CacheInfo gets a time 100 seconds ahead in epoch seconds, so the entry is not
        // expired, counts as expiring within 200 seconds but not within 50.
        CacheEntry entry = new CacheEntry(new CacheInfo(System.currentTimeMillis() / 1000 + 100), null, file, null);
        assertFalse(entry.isExpired());
        assertTrue(entry.isExpiringSoon(200));
        assertFalse(entry.isExpiringSoon(50));
        byte[] bytes = entry.getBytes();
        // Changing the returned array must leave the entry untouched: a later getBytes still
        // starts with '0'.
        bytes[0] = 'x';
        assertEquals('0', entry.getBytes()[0]);
    }
}
