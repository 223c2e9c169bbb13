/*
 * Drives the video player activity end to end under Robolectric, with real decoding of a WAV file
 * written in setUp or of an HLS playlist served by a local HTTP server. Most tests reach the
 * player through open, which seeds the app's index with a history item, marks it unlocked, sends
 * R.id.jg and builds the activity from the intent the app started. untilReady alternates real
 * sleeps, which give the player's own threads time, with main looper idling, which runs its
 * callbacks, until playback is ready. The tests then check the ad slots around playback, the
 * control buttons, picture-in-picture on Back and the logging of long picture-in-picture stays.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.vividapplab.browser.plus.R;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Collections;

/** The video player, opened the way the app opens it (R.id.jg for the unlocked video), on a WAV file written to disk. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    MainActivity2 app;
    String videoUrl;
    /**
     * Controller of the last opened player; open pauses and stops it before building another, so
     * at most one player is resumed at a time.
     */
    ActivityController<VideoPlayerActivity> shown;

    @Before
    public void setUp() throws Exception {
        app = (MainActivity2) RuntimeEnvironment.getApplication();
        // The resumed Activity is kept in a static; no screen of an earlier test is on top.
        BaseApplication.currentActivity = null;
        // Two seconds at 8000 Hz, which is the 2000 ms duration the first test expects.
        File file = new File(app.getFilesDir(), "clip.wav");
        writeWav(file, 8000, 2);
        // A file URI string, the form that the history item and the found-video entry carry.
        videoUrl = Uri.fromFile(file).toString();
    }

    /** Mono 16-bit PCM silence of the given length. */
    static void writeWav(File file, int rate, int seconds) throws Exception {
        // Two bytes per mono 16-bit sample, so 8000 Hz for 2 s gives 32000 data bytes.
        int dataSize = rate * 2 * seconds;
        // A canonical WAV header is 44 bytes, with its numbers in little-endian order.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the 36 header bytes after it plus the data. The fmt chunk is 16 bytes:
        // PCM format 1, one channel, the rate, a byte rate of rate * 2, block align 2 and 16 bits
        // per sample.
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(dataSize);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            // All-zero samples, silence, of exactly dataSize bytes.
            out.write(new byte[dataSize]);
        }
    }

    /** The unlocked video waits; the app's R.id.jg opens the player with it (while no other screen of the app is on top). */
    VideoPlayerActivity open() {
        // Moves the earlier player out of the resumed state before the next one is built.
        if (shown != null) {
            shown.pause().stop();
        }
        HistoryItem video = new HistoryItem();
        video.setId(77);
        video.setUrl(videoUrl);
        video.setTitle("Sample clip");
        // Seeds the search index, under the browser state's primary type, with this one item.
        app.getSearchIndex().putAll(app.getBrowserState().getPrimaryType(), Collections.singletonList(video));
        UnlockHelper.onUnlocked(video);
        app.sendEmpty(R.id.jg);
        // The message is handled on the main looper, so the activity start shows up only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume on the intent the app built.
        shown = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        return shown.get();
    }

    /** Runs the main looper and the player's threads until the player is ready. */
    static void untilReady(VideoPlayerActivity player) throws InterruptedException {
        // At most 200 rounds of 10 ms real sleep plus 20 ms of looper time. On timeout the loop
        // ends without failing, so callers check the state afterwards.
        for (int i = 0; i < 200 && player.playerView.player.getPlaybackState() != Player.STATE_READY; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void playsTheUnlockedVideoWithTheDetailAdBeside() throws Exception {
        VideoPlayerActivity player = open();
        assertEquals("Sample clip", ((TextView) player.findViewById(R.id.tl)).getText().toString());
        untilReady(player);
        assertEquals(Player.STATE_READY, player.playerView.player.getPlaybackState());
        assertTrue(player.playerView.isPlaying());
        // 2000 ms from the WAV length, with a 50 ms tolerance.
        assertEquals(2000, player.playerView.player.getDuration(), 50);
        // PLAY_DETAIL loaded (R.id.nv): its view goes into the rotate layout.
        assertEquals(View.VISIBLE, player.rotateContainer.getVisibility());
        assertEquals(1, player.rotateContainer.getChildCount());
    }

    /** A found stream as the download popup opens it: an HLS playlist served from this machine. */
    @Test
    public void playsAServedM3u8Stream() throws Exception {
        // The frame begins with three fixed header bytes and is repeated 200 times, giving a
        // segment of 417 * 200 = 83400 bytes.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        ByteBuffer segment = ByteBuffer.allocate(frame.length * 200);
        while (segment.hasRemaining()) {
            segment.put(frame);
        }
        // A single 5.2 s segment followed by an end-list tag, so the stream is complete and lasts
        // 5200 ms.
        byte[] playlist = ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:5.2,\ns0.mp3\n#EXT-X-ENDLIST\n").getBytes();
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Paths ending in .m3u8 get the playlist and every other path gets the segment bytes.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".m3u8") ? playlist : segment.array();
            // The declared length is the exact body size, so the client knows where the body ends.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v.m3u8";
            Intent intent = new Intent(app, ActivityRoutes.playerActivity()).setDataAndType(Uri.parse(url), "video/*")
                    .putExtra("download_detail_url", "https://site.example/page").putExtra("title", "Stream");
            VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
            untilReady(player);
            assertEquals(Player.STATE_READY, player.playerView.player.getPlaybackState());
            assertTrue(player.playerView.player.getCurrentManifest() instanceof com.google.android.exoplayer2.source.hls.HlsManifest);
            assertEquals(5200, player.playerView.player.getDuration(), 100);
        } finally {
            // stop(0) shuts the server without waiting; it sits in finally so a failed assertion
            // doesn't leave the server listening.
            server.stop(0);
        }
    }

    @Test
    public void interstitialGateAndItsCloseStartsTheVideo() throws Exception {
        VideoPlayerActivity player = open();
        untilReady(player);
        // The player bound PLAY_VIDEO to itself: it loaded and was shown over the player.
        assertTrue(AdSlot.PLAY_VIDEO.isAttached());
        assertEquals(1, AdSlot.PLAY_VIDEO.getHandler().getController().getShowCount());
        assertTrue(player.playerView.isPlaying());
        // Reload (R.id.ab): the video stops for the interstitial; its closed message (R.id.nx) starts it again.
        app.sendEmpty(R.id.ab);
        shadowOf(Looper.getMainLooper()).idle();
        // The reload restarts the source, so the test waits for readiness again.
        untilReady(player);
        assertEquals(2, AdSlot.PLAY_VIDEO.getHandler().getController().getShowCount());
        // The activity's own videoPlaying flag stays false after the interstitial even though the
        // view is playing again, so the two are checked separately.
        assertFalse(player.videoPlaying);
        assertTrue(player.playerView.isPlaying());
    }

    @Test
    public void controlsChangeSpeedUpsellShareDownloadsAndBack() throws Exception {
        // Cached under the browser state's item for this URL before open, so the player has it
        // when it builds its controls.
        VideoInfo found = VideoInfo.fromJson(new JSONObject().put("url", videoUrl).put("title", "Found"), "Page", videoUrl);
        app.getPageVideoCache().putAll(app.getBrowserState().findItem(videoUrl), Collections.singletonList(found));
        VideoPlayerActivity player = open();
        untilReady(player);

        player.findViewById(R.id.ti).performClick();
        assertEquals(View.VISIBLE, player.speedPanel.getVisibility());
        // R.id.q_ picks 0.5x, which sets the speed and the label together and hides the panel.
        player.findViewById(R.id.q_).performClick();
        assertEquals(0.5f, player.playerView.player.getPlaybackParameters().speed, 0.001f);
        assertEquals("0.5", player.speedLabel.getText().toString());
        assertEquals(View.GONE, player.speedPanel.getVisibility());
        // Faster than 1.0 is for premium users: the upsell screen opens, the speed stays.
        player.findViewById(R.id.qf).performClick();
        assertEquals(ActivityClasses.getTargetActivity().getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0.5f, player.playerView.player.getPlaybackParameters().speed, 0.001f);

        player.findViewById(R.id.th).performClick();
        // The share chooser is started from the player itself, so the player's shadow records it
        // rather than the app's.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(player).getNextStartedActivity().getAction());

        // The page has found videos: the download button shows and opens their popup.
        View download = player.findViewById(R.id.te);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        assertNotNull(player.downloadPopup);
        assertTrue(player.downloadPopup.isShowing());
        // Back closes the open popup first instead of leaving the player.
        player.onBackPressed();
        assertFalse(player.downloadPopup.isShowing());
        // The popup is opened again, so the play message below comes while a popup is open.
        download.performClick();
        // A popup row's play (R.id.lm) opens the player on that video, as the popup does everywhere.
        android.os.Message play = android.os.Message.obtain();
        play.what = R.id.lm;
        play.obj = found;
        app.sendMessage(play);
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(videoUrl, again.getDataString());
        assertEquals("video/*", again.getType());
        // download_detail_url carries videoUrl, the third argument that fromJson was given above.
        assertEquals(videoUrl, again.getStringExtra("download_detail_url"));

        // R.id.ab reloads the video.
        player.playerView.player.stop();
        app.sendEmpty(R.id.ab);
        untilReady(player);
        assertTrue(player.playerView.isPlaying());

        player.findViewById(R.id.td).performClick();
        // R.id.td finishes the player.
        assertTrue(player.isFinishing());
    }

    @Test
    public void backWhilePlayingEntersPictureInPictureAndLogsLongStays() throws Exception {
        // The device must report the picture-in-picture feature for Back to try it.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        VideoPlayerActivity player = open();
        untilReady(player);
        player.onBackPressed();
        assertTrue(player.isInPictureInPictureMode());
        // Back also starts the home activity behind the picture-in-picture window.
        assertEquals(BaseActivity2.getHomeActivity().getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());

        player.onPictureInPictureModeChanged(true, new Configuration());
        // Entering picture-in-picture turns playWhenReady off.
        assertFalse(player.playerView.player.getPlayWhenReady());
        // Moving the entry time back by 31 s makes the stay longer than 30 s, so leaving
        // picture-in-picture logs PIP_OVER_30 under the Analytics tag.
        player.pipEnteredTime -= 31000L;
        player.onPictureInPictureModeChanged(false, new Configuration());
        assertTrue(ShadowLog.getLogsForTag(Analytics.TAG).stream().anyMatch(l -> l.msg.endsWith("PIP_OVER_30")));

        // Without the PiP permission Back asks once for its settings instead.
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED for the app's uid denies picture-in-picture to the new player opened below.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.system.Os.getuid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        VideoPlayerActivity denied = open();
        untilReady(denied);
        denied.onBackPressed();
        assertEquals("android.settings.PICTURE_IN_PICTURE_SETTINGS", shadowOf(denied).getNextStartedActivity().getAction());
        // With picture-in-picture denied, Back opens its settings screen and finishes the player.
        assertTrue(denied.isFinishing());
    }
}
