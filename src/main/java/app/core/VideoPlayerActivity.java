/*
 * Plays a video URI received through a "video" intent. The screen also has a detail view in a
 * rotating container, a speed panel, a download-quality popup and picture-in-picture. onCreate
 * builds the views, and initViews reads the intent through updateFromIntent; onStart loads the
 * video unless videoPlaying is set, and onStop stops it. When PIP starts, the player pauses and
 * the container is hidden. Leaving PIP sets needsRestore, which onResumed consumes to show the
 * container and play again. A new intent during PIP is deferred through pendingLoad into a delayed
 * message that ends in reloadVideo. The one-shot flags suppressPip and orientationChanging each
 * make onUserLeaveHint skip automatic PIP once.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import com.github.rongi.rotate_layout.layout.RotateLayout;
import com.vividapplab.browser.plus.R;

import java.util.ArrayList;

public class VideoPlayerActivity extends PlayerBaseActivity<MainActivity2> {

    public Uri videoUri;

    public PlayerView playerView;
    public RotateLayout rotateContainer;

    public LinearLayout orientationLayout;
    public View popupAnchor;
    public View bottomBar;
    public View secondaryControls;
    public ShimmerLayout loadingShimmer;

    public View speedPanel;
    public AppCompatTextView speedLabel;

    public String downloadDetailUrl;

    /**
     * Set only by togglePlayPause, and true only when the PLAY_VIDEO slot was attached but not
     * playing and got paused. While it is true, onStart skips loading and onUserLeaveHint skips
     * PIP.
     */
    public boolean videoPlaying = false;
    public boolean inPip = false;
    /**
     * Set when PIP ends or when a new intent arrives during PIP; onResumed clears it and restores
     * playback.
     */
    public boolean needsRestore = false;
    public boolean detailAttached = false;
    /**
     * Marks a video load deferred because the intent arrived during PIP; onResumed turns it into a
     * delayed reload message.
     */
    public boolean pendingLoad = false;
    /**
     * Set before this screen launches another screen, so the leave hint that follows does not
     * start PIP; onUserLeaveHint clears it.
     */
    public boolean suppressPip = false;
    public boolean orientationChanging = false;
    /**
     * When true, enterPip skips the home-activity launch once and clears the flag.
     */
    public boolean skipHomeLaunch;

    /**
     * Time PIP started, used when PIP ends to log sessions longer than 30 seconds.
     */
    public long pipEnteredTime;
    /**
     * Set when toggleOrientation forces portrait; restoreOrientationLater clears it after the
     * popup closes.
     */
    public boolean rotating = false;

    public DownloadPopupWindow downloadPopup;
    public PictureInPictureParams.Builder pipParamsBuilder;

    @Override
    public void onResumed() {
        // Resumes the player first, so the restore and reload steps below act on a resumed view.
        playerView.resume();
        if (needsRestore) {
            inPip = false;
            needsRestore = false;
            showRotateLayout();
            playerView.play();
        }
        if (pendingLoad) {
            Message msg = Message.obtain();
            // The R.id.ab message is handled in handleMessage by reloadVideo(videoUri) 500 ms
            // later, after the activity has settled out of PIP.
            msg.what = R.id.ab;
            sendDelayed(msg, 500L);
            pendingLoad = false;
        }
        if (!videoPlaying) {
            host.dispatchAction(R.id.jz);
        }
    }

    public final void updateLayoutOrientation() {
        // In PIP the rotate container is hidden, so there is nothing to rotate.
        if (inPip) {
            return;
        }
        applyRotation();
    }

    /**
     * Returns false below Android O. Otherwise it asks AppOpsManager whether picture-in-picture is
     * allowed for this uid and package, a setting the user can switch off per app.
     */
    public boolean canEnterPip() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        return appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.system.Os.getuid(), getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public final void applyRotation() {
        // Only a visible container is rotated; landscape gives a 90° angle with a horizontal
        // layout, and portrait gives 0° with a vertical layout.
        if (rotateContainer.getVisibility() == View.VISIBLE) {
            rotateContainer.setAngle(OrientationUtils.isLandscape() ? 90 : 0);
            orientationLayout.setOrientation(OrientationUtils.isLandscape() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            orientationLayout.requestLayout();
        }
    }

    public final void restoreOrientationLater() {
        // About 100 ms after the download popup closes, the forced orientation is lifted back to
        // the sensor.
        playerView.postDelayed(() -> {
            rotating = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }, 100L);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public final void toggleOrientation() {
        AdSlot info = AdSlot.DOWNLOAD_INFO;
        if (!info.isAttached()) {
            info.attach();
        }
        Analytics.logEvent(host, AnalyticsConstants.CATEGORY, AnalyticsConstants.ACTION_CLICK, R.string.i2);
        // In landscape this forces portrait and sets rotating and orientationChanging, and
        // onConfigurationChanged shows the popup once rotating, orientationChanging and fullscreen
        // all hold. In portrait the popup opens right away, and orientationChanging stays set
        // until a leave hint or configuration change consumes it.
        if (OrientationUtils.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rotating = true;
            orientationChanging = true;
        } else {
            orientationChanging = true;
            showQualityPopup();
        }
    }

    public void enterPip() {
        // PIP needs Android N or later plus the system feature; on O and later it uses the params
        // built in initViews.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            rotateContainer.setVisibility(View.GONE);
            playerView.pause();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(pipParamsBuilder.build());
            } else {
                enterPictureInPictureMode();
            }
        }
        // The home-activity launch below runs whether or not PIP was entered.
        if (skipHomeLaunch) {
            skipHomeLaunch = false;
            return;
        }
        Class<?> home = BaseActivity2.getHomeActivity();
        if (home == null || home.equals(getClass())) {
            return;
        }
        Intent intent = new Intent(this, home);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.launch(this, intent);
    }

    public final void openPipSettings() {
        Intent intent = new Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS, Uri.parse("package:" + getPackageName()));
        ActivityLauncher.launch(this, intent);
    }

    public final void launchFromSource() {
        // Set first, so the leave hint caused by the launch does not start PIP.
        suppressPip = true;
        Analytics.logEvent(host, AnalyticsConstants.CATEGORY, AnalyticsConstants.ACTION_CLICK, R.string.i3);
        Intent intent = new Intent(host, ActivityClasses.getTargetActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from", 3);
        ActivityLauncher.launch(host, intent);
    }

    public final void togglePlayPause() {
        AdSlot playVideo = AdSlot.PLAY_VIDEO;
        // Three cases. Not attached: attach it, and videoPlaying becomes false. Attached and
        // playing: detach it, false. Attached but not playing: pause it, true.
        if (playVideo.isAttached()) {
            if (playVideo.isPlaying()) {
                playVideo.detach();
                videoPlaying = false;
            } else {
                playVideo.pause();
                videoPlaying = true;
            }
        } else {
            playVideo.attach();
            videoPlaying = false;
        }
    }

    public final void hideSpeedPanel() {
        speedPanel.setVisibility(View.GONE);
    }

    public final void initViews() {
        // Both sides scale with the same density, so the ratio stays about 16:9; at density 2 it
        // is 32:18.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipParamsBuilder = new PictureInPictureParams.Builder();
            int width = DensityUtils.dpToPx(16.0f);
            int height = DensityUtils.dpToPx(9.0f);
            pipParamsBuilder.setAspectRatio(new Rational(width, height));
        }
        rotateContainer = findViewById(R.id.b6);
        orientationLayout = findViewById(R.id.p0);
        popupAnchor = findViewById(R.id.fo);
        playerView = new PlayerView(this);
        playerView.initialize();
        playerView.setBackgroundColor(getResources().getColor(R.color.b8));
        playerView.findViewById(R.id.td).setOnClickListener(v -> finish());
        playerView.findViewById(R.id.th).setOnClickListener(v -> openShareDialog());
        playerView.findViewById(R.id.te).setOnClickListener(v -> toggleOrientation());
        // When PIP is not allowed, the screen closes, opens this app's PIP settings and records
        // PipState as enabled.
        playerView.findViewById(R.id.tc).setOnClickListener(v -> {
            if (canEnterPip()) {
                enterPip();
            } else {
                finish();
                openPipSettings();
                PipState.setEnabled(true);
            }
        });
        bottomBar = playerView.findViewById(R.id.tm);
        bottomBar.setOnClickListener(v -> launchFromSource());
        loadingShimmer = bottomBar.findViewById(R.id.pt);
        speedPanel = findViewById(R.id.tk);
        speedPanel.setOnClickListener(v -> hideSpeedPanel());
        // All eight speed entries share onSpeedSelected, which reads the speed from the tapped
        // view's label.
        speedPanel.findViewById(R.id.q_).setOnClickListener(this::onSpeedSelected);
        speedPanel.findViewById(R.id.qa).setOnClickListener(this::onSpeedSelected);
        speedPanel.findViewById(R.id.qb).setOnClickListener(this::onSpeedSelected);
        speedPanel.findViewById(R.id.qc).setOnClickListener(this::onSpeedSelected);
        speedPanel.findViewById(R.id.qd).setOnClickListener(this::onSpeedSelected);
        speedPanel.findViewById(R.id.qe).setOnClickListener(this::onSpeedSelected);
        speedPanel.findViewById(R.id.qf).setOnClickListener(this::onSpeedSelected);
        speedPanel.findViewById(R.id.qg).setOnClickListener(this::onSpeedSelected);
        secondaryControls = playerView.findViewById(R.id.ti);
        speedLabel = playerView.findViewById(R.id.tj);
        secondaryControls.setOnClickListener(v -> showSpeedPanel());
        View placeholder = findViewById(R.id.no);
        // The created player view takes the placeholder's place in the layout.
        ViewUtils.replaceView(placeholder, playerView);
        // These controls start hidden in fullscreen, matching what onConfigurationChanged does.
        if (OrientationUtils.isFullscreen()) {
            bottomBar.setVisibility(View.GONE);
            secondaryControls.setVisibility(View.GONE);
        }
        ((AppCompatTextView) playerView.findViewById(R.id.tn)).setText(StringResources.get(host, R.string.jv));
        // Runs last, because updateFromIntent needs the title view, the R.id.te button and the
        // player already in place.
        handleIntent();
    }

    public final boolean isPaused() {
        // A missing player counts as paused.
        return playerView == null || !playerView.isPlaying();
    }

    public final boolean hasDownloadLinks() {
        // Looks up the host's browser item for downloadDetailUrl and checks whether the page-video
        // cache holds any videos for it; showQualityPopup uses the same lookup.
        ItemType group = host.getBrowserState().findItem(downloadDetailUrl);
        ArrayList<VideoInfo> items = host.getPageVideoCache().queryItems(group);
        return items.size() > 0;
    }

    public final void openShareDialog() {
        Analytics.logEvent(host, AnalyticsConstants.CATEGORY, AnalyticsConstants.ACTION_CLICK, R.string.i4);
        suppressPip = true;
        ShareHelper.share(this, "video");
    }

    public final void attachDetailPlayer() {
        try {
            // The detail view is added only once, and later calls just show the container again.
            if (detailAttached) {
                showRotateLayout();
                return;
            }
            View detailView = AdSlot.PLAY_DETAIL.getView();
            if (detailView != null) {
                rotateContainer.removeAllViews();
                rotateContainer.addView(detailView);
                showRotateLayout();
                detailAttached = true;
            } else {
                // When the slot has no view yet, the container stays hidden instead of empty.
                rotateContainer.setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            // Any failure is logged as an analytics event with its message and is not rethrown.
            Analytics.logEventWithValue(host, AnalyticsConstants.CATEGORY, AnalyticsConstants.ACTION_VIDEO, "video player error:" + t.getMessage());
        }
    }

    public final void showRotateLayout() {
        rotateContainer.setVisibility(View.VISIBLE);
        applyRotation();
    }

    public final void showQualityPopup() {
        ItemType group = host.getBrowserState().findItem(downloadDetailUrl);
        ArrayList<VideoInfo> items = host.getPageVideoCache().queryItems(group);
        // With no cached videos, no popup is shown.
        if (items.size() > 0) {
            showDownloadPopup(items);
        }
    }

    public final void showSpeedPanel() {
        Analytics.logEvent(host, AnalyticsConstants.CATEGORY, AnalyticsConstants.ACTION_CLICK, R.string.i5);
        speedPanel.setVisibility(View.VISIBLE);
    }

    public void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        updateFromIntent(intent);
    }

    public final void onSpeedSelected(View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        String text = ((TextView) view).getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // For example, the label "1.5 x" becomes "1.5" and then the speed 1.5. A label that is not
        // a number after this step makes parseFloat throw.
        text = text.replace(" x", "");
        float speed = Float.parseFloat(text);
        // Speeds above 1.0 apply only when the host has pending downloads; otherwise the source
        // activity is launched and the speed does not change.
        if (speed > 1.0 && !host.hasPendingDownloads()) {
            launchFromSource();
            return;
        }
        playerView.setSpeed(speed);
        speedLabel.setText(String.valueOf(speed));
        hideSpeedPanel();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in this order: close the open download popup; if paused, go back
        // normally and launch the home activity when it differs; if playing, try PIP, then offer
        // the PIP settings, and otherwise go back normally.
        if (downloadPopup != null && downloadPopup.isShowing()) {
            downloadPopup.hidePopup();
            return;
        }
        if (isPaused()) {
            super.onBackPressed();
            Class<?> home = BaseActivity2.getHomeActivity();
            if (home != null && !home.equals(getClass())) {
                Intent intent = new Intent(this, home);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityLauncher.launch(this, intent);
                return;
            }
            return;
        }
        if (canEnterPip()) {
            enterPip();
        } else if (AlertHelper.confirm(R.id.df)) {
            openPipSettings();
            PipState.setEnabled(true);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutOrientation();
        // The quality popup deferred by toggleOrientation opens here, and orientationChanging is
        // cleared so it opens only once.
        if (rotating && OrientationUtils.isFullscreen() && orientationChanging) {
            orientationChanging = false;
            showQualityPopup();
        }
        // Fullscreen hides the bottom bar, secondary controls and speed panel and stops the
        // shimmer. Landscape shows them again and closes any open download popup.
        if (OrientationUtils.isFullscreen()) {
            speedPanel.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            secondaryControls.setVisibility(View.GONE);
            loadingShimmer.stopShimmerAnimation();
        } else if (OrientationUtils.isLandscape()) {
            loadingShimmer.startShimmerAnimation();
            bottomBar.setVisibility(View.VISIBLE);
            secondaryControls.setVisibility(View.VISIBLE);
            if (downloadPopup != null && downloadPopup.isShowing()) {
                downloadPopup.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa);
        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first call attaches the PLAY_VIDEO slot, leaving videoPlaying false.
        togglePlayPause();
        AdSlot detail = AdSlot.PLAY_DETAIL;
        // Once attached, the slot reports back through an R.id.nv message carrying its key, and
        // handleMessage then attaches its view.
        if (!detail.isAttached()) {
            detail.attach();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdSlot.PLAY_DETAIL.detach();
        // Drops the detached slot's view from the container.
        rotateContainer.removeAllViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // An intent that arrives before the player exists is ignored.
            if (playerView == null) {
                return;
            }
            // updateFromIntent returns false for non-video intents and for the URI that is already
            // loaded, so the same video is not reloaded.
            if (!updateFromIntent(intent)) {
                return;
            }
            // In PIP the load is deferred; onResumed handles it with a delayed reload.
            if (inPip) {
                needsRestore = true;
                pendingLoad = true;
            } else {
                loadVideo(videoUri);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPip, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPip, newConfig);
        if (isInPip) {
            playerView.pause();
            rotateContainer.setVisibility(View.GONE);
            pipEnteredTime = System.currentTimeMillis();
            inPip = true;
        } else {
            long duration = System.currentTimeMillis() - pipEnteredTime;
            // Sessions longer than 30,000 ms (30 s) are logged as "PIP_OVER_30".
            if (duration > 30000L) {
                Analytics.logEventWithValue(host, AnalyticsConstants.CATEGORY, AnalyticsConstants.ACTION_PIP, "PIP_OVER_30");
            }
            // onResumed consumes this flag to show the container and restart playback.
            needsRestore = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (videoPlaying) {
            return;
        }
        loadVideo(videoUri);
    }

    @Override
    public void onStop() {
        super.onStop();
        playerView.stop();
        if (videoPlaying) {
            AdSlot.PLAY_VIDEO.detach();
            videoPlaying = false;
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // The checks run in order, and each one-shot flag is cleared only when its check is
        // reached, so a suppressPip set while paused survives to the next leave hint.
        if (videoPlaying) {
            return;
        }
        if (isPaused()) {
            return;
        }
        if (suppressPip) {
            suppressPip = false;
            return;
        }
        if (orientationChanging) {
            orientationChanging = false;
            return;
        }
        if (canEnterPip()) {
            enterPip();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Re-applies rotation on regaining focus, which is skipped while in PIP.
            updateLayoutOrientation();
        }
    }

    public final void loadVideo(Uri uri) {
        // Each load is logged before the player starts loading.
        Analytics.logEvent(host, AnalyticsConstants.CATEGORY, AnalyticsConstants.ACTION_VIDEO, AnalyticsConstants.LABEL_VIDEO_URL);
        playerView.load(uri);
    }

    public final boolean updateFromIntent(Intent intent) {
        // Accepts only intents whose MIME type contains "video"; an intent with no type is not one.
        Uri data = intent.getType() != null && intent.getType().contains("video") ? intent.getData() : null;
        if (data == null) {
            return false;
        }
        if (UriUtils.isSame(videoUri, data)) {
            return false;
        }
        // The new URI is stored before the title and download lookups, which read state derived
        // from this intent.
        videoUri = data;
        String title = intent.getStringExtra("title");
        // An empty or missing title leaves the previous title shown.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.tl)).setText(title);
        }
        downloadDetailUrl = intent.getStringExtra("download_detail_url");
        boolean hasDownloads = hasDownloadLinks();
        // The R.id.te button, which triggers toggleOrientation, is shown only when download links
        // exist for the page.
        findViewById(R.id.te).setVisibility(hasDownloads ? View.VISIBLE : View.GONE);
        return true;
    }

    public final void showDownloadPopup(ArrayList<VideoInfo> items) {
        if (downloadPopup == null) {
            // The popup is created once and then reused, with new items and a fresh dismiss
            // listener on each call.
            downloadPopup = new DownloadPopupWindow(this, null);
        }
        // Closing the popup unlocks the forced orientation through restoreOrientationLater.
        downloadPopup.setDismissListener(this::restoreOrientationLater);
        downloadPopup.setItems(items);
        downloadPopup.showPopup(popupAnchor);
        downloadPopup.handleMessage(16);
        downloadPopup.handleMessage(11);
    }

    public final void reloadVideo(Uri uri) {
        // The slot is toggled first, and the branch then depends on the videoPlaying value it
        // produced.
        togglePlayPause();
        if (videoPlaying) {
            playerView.stop();
        } else {
            loadVideo(uri);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        int code = msg.what;
        if (code == R.id.nx) {
            // Only messages whose obj is the PLAY_VIDEO key count: playing state is cleared, the
            // video reloads, and the message's arg1 is set to R.id.k3.
            if (AdSlot.PLAY_VIDEO.getKey().equals(msg.obj)) {
                videoPlaying = false;
                playerView.load(videoUri);
                msg.arg1 = R.id.k3;
            }
        } else if (code == R.id.nv) {
            if (AdSlot.PLAY_DETAIL.getKey().equals(msg.obj)) {
                // On N and later the system PIP state is checked; on older versions the inPip flag
                // stands in for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (!isInPictureInPictureMode()) {
                        attachDetailPlayer();
                    }
                } else if (!inPip) {
                    attachDetailPlayer();
                }
            } else if (downloadPopup != null && downloadPopup.isShowing() && AdSlot.DOWNLOAD_INFO.getKey().equals(msg.obj)) {
                downloadPopup.handleMessage(10);
            }
        } else if (code == R.id.ab) {
            reloadVideo(videoUri);
        } else if (code == R.id.ll) {
            // R.id.ll and R.id.lm pass their VideoInfo to the popup only while it is showing, but
            // R.id.ln reaches the popup whenever it exists.
            if (downloadPopup != null && downloadPopup.isShowing()) {
                downloadPopup.addDownload((VideoInfo) msg.obj);
            }
        } else if (code == R.id.lm) {
            if (downloadPopup != null && downloadPopup.isShowing()) {
                downloadPopup.launchPlayer((VideoInfo) msg.obj);
            }
        } else if (code == R.id.ln) {
            if (downloadPopup != null) {
                downloadPopup.handleMessage(15);
            }
        }
    }
}
