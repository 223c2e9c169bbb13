/*
 * Wraps one SimpleExoPlayer that draws onto a SurfaceView. initialize must run before the other
 * calls do anything, since each one checks the player for null. The player lives until the view
 * leaves the window; it is then released and nulled, so later calls do nothing. userPaused is set
 * only by a tap that pauses and is cleared by play, so resume restarts playback only when the
 * pause came from somewhere else.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.vividapplab.browser.plus.R;

/**
 * The app's player view: an ExoPlayer on a SurfaceView under the player controls (R.layout.player_view).
 * A local file or http URL plays as a progressive stream, a .m3u8 as HLS. Tapping the picture pauses
 * or resumes; a pause by the user survives resume(), which the screen calls on every resume.
 */
public class PlayerView extends FrameLayout {
    public SimpleExoPlayer player;
    public SurfaceView surfaceView;
    public boolean userPaused;

    public PlayerView(Context context) {
        super(context);
    }

    public void initialize() {
        surfaceView = new SurfaceView(getContext());
        // The surface is added first so that the inflated controls are drawn above it in the
        // FrameLayout's child order.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(getContext()).inflate(R.layout.player_view, this, true);
        player = new SimpleExoPlayer.Builder(getContext()).build();
        player.setVideoSurfaceView(surfaceView);
        // A tap while playing marks the pause as the user's own; any other tap calls play(), which
        // clears that mark.
        surfaceView.setOnClickListener(v -> {
            if (isPlaying()) {
                userPaused = true;
                pause();
            } else {
                play();
            }
        });
    }

    public void load(Uri uri) {
        if (uri == null || player == null) {
            return;
        }
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "player"));
        MediaItem item = MediaItem.fromUri(uri);
        // Util.inferContentType looks at the URI, so a path ending in .m3u8 gives TYPE_HLS;
        // anything else, a local file included, goes through the progressive factory.
        MediaSource source = Util.inferContentType(uri) == C.TYPE_HLS
                ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(item)
                : new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item);
        player.setMediaSource(source);
        // prepare starts loading, and play then sets play-when-ready, so playback begins once
        // enough is buffered and any earlier user pause is forgotten.
        player.prepare();
        play();
    }

    public void play() {
        userPaused = false;
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void resume() {
        // A player in STATE_IDLE (never loaded, stopped, or after an error) is not restarted,
        // because it has no prepared media.
        if (!userPaused && player != null && player.getPlaybackState() != Player.STATE_IDLE) {
            player.setPlayWhenReady(true);
        }
    }

    public void stop() {
        if (player != null) {
            // stop moves the player to STATE_IDLE, so a later resume() does nothing until load()
            // runs again.
            player.stop();
        }
    }

    /** Playing or buffering towards play: the player was told to play and has media that has not ended. */
    public boolean isPlaying() {
        if (player == null || !player.getPlayWhenReady()) {
            return false;
        }
        int state = player.getPlaybackState();
        // STATE_ENDED and STATE_IDLE count as not playing even with play-when-ready set, so a tap
        // then calls play() rather than pause().
        return state == Player.STATE_BUFFERING || state == Player.STATE_READY;
    }

    public void setSpeed(float speed) {
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            // Nulling the field after release turns every later call into a no-op instead of a
            // call on a released player.
            player.release();
            player = null;
        }
    }
}
