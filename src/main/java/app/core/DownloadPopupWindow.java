/*
 * Full-screen popup that shows a loading animation while video info is fetched, then either a list
 * of found videos or a result view with a browse button. showPopup opens the progress view and
 * posts hideRunnable, which sends code 12 after 11 seconds to switch to the result view. Code 11
 * cancels that timeout, shows the list and builds its adapter over itemList, which setItems fills.
 * Play and download both log analytics and close the popup through dismissPopup, which also hides
 * the shared ad slot and calls the dismiss listener.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vividapplab.browser.plus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DownloadPopupWindow extends PopupWindow implements RequestResultListener {
    public TypedListAdapter adapter;
    public Animation slideInAnimation;
    /**
     * First video of the last non-empty setItems call; its title heads the list and result views.
     */
    public VideoInfo videoInfo;
    public ViewGroup popupContainer;
    public TextView titleText;
    public View listContainer;
    public View progressContainer;
    public View resultContainer;
    public OnDismissListener dismissListener;
    public LottieAnimationView progressAnimation;
    public RecyclerView recyclerView;
    public View contentView;
    public Activity activity;
    public MainActivity2 context;
    public HistoryAdapter itemDelegate = new HistoryAdapter();
    /**
     * Rows for the adapter; setItems replaces its contents, and the adapter reads it once code 11
     * has built it.
     */
    public ItemList itemList = new ItemList();
    public HistoryItem pageInfo;
    /**
     * Posted by showPopup as the 11-second timeout; codes 11 and 12 and dismissPopup remove it.
     */
    public Runnable hideRunnable = () -> handleMessage(12);

    public DownloadPopupWindow(Context hostContext, HistoryItem pageInfo) {
        this.context = (MainActivity2) BaseApplication.getInstance();
        this.pageInfo = pageInfo;
        contentView = LayoutInflater.from(hostContext).inflate(R.layout.c0, null);
        this.activity = ((Activity) hostContext);
        listContainer = contentView.findViewById(R.id.db);
        progressContainer = contentView.findViewById(R.id.hp);
        resultContainer = contentView.findViewById(R.id.op);

        titleText = listContainer.findViewById(R.id.sj);
        recyclerView = listContainer.findViewById(R.id.om);
        popupContainer = contentView.findViewById(R.id.b6);
        progressAnimation = progressContainer.findViewById(R.id.ho);

        TextView progressTitle = progressContainer.findViewById(R.id.ht);
        TextView failTitle = resultContainer.findViewById(R.id.el);
        TextView hint = resultContainer.findViewById(R.id.em);
        Button browseButton = resultContainer.findViewById(R.id.bk);

        progressTitle.setText(getString(R.string.md));
        failTitle.setText(getString(R.string.m9));
        hint.setText(getString(R.string.m_));
        browseButton.setText(getString(R.string.ma));

        contentView.findViewById(R.id.np).setOnClickListener(v -> dismissPopup());
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.u);
        setContentView(contentView);
        setOutsideTouchable(true);
        // The popup spans the whole screen size; showPopup then offsets it below the status bar.
        setWidth(ScreenSize.getWidth());
        setHeight(ScreenSize.getHeight());
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.u);

        browseButton.setOnClickListener(v -> dismissPopup());
    }

    public final void setupList() {
        Map<Integer, ItemDelegate> delegates = new HashMap<>();
        // Key 9 is the type setItems gives every TypedItem, so every row is handled by
        // itemDelegate.
        delegates.put(9, itemDelegate);
        // A new adapter is built on each call, which means on every code 11.
        adapter = new TypedListAdapter(delegates, itemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshList();
        handleMessage(14);
    }

    /**
     * Before code 11 builds the adapter (onEvent can come first) only the title is refreshed.
     */
    public void refreshList() {
        if (videoInfo != null) {
            titleText.setText(videoInfo.getTitle());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Cancels the pending hideRunnable while the view is still attached (a detached view cannot
     * remove it), then hides the ad and empties its container before telling the listener; the
     * listener is cleared after one call, so it fires at most once per registration.
     */
    public final void dismissPopup() {
        contentView.removeCallbacks(hideRunnable);
        dismiss();
        AdSlot adSlot = AdSlot.DOWNLOAD_INFO;
        if (adSlot.isShowing()) {
            adSlot.hide();
        }

        if(popupContainer != null){
            popupContainer.removeAllViews();
        }

        if(dismissListener != null){
            dismissListener.onDismiss();
            dismissListener = null;
        }
    }

    /**
     * dismissPopup cancels the pending hideRunnable, so a later timeout cannot switch a dismissed
     * popup to the result view.
     */
    public void hidePopup() {
        dismissPopup();
    }

    public final String getString(int resId) {
        return StringResources.getString(context, resId);
    }

    public final void showHint() {
        Toasts.show(context, getString(R.string.a));
    }

    /**
     * 10 puts the loaded ad in place, 11 shows the list, 12 shows the result view, 13 refreshes
     * the list and logs a click, 14 and 15 refresh only, 16 hides item actions. Codes 13 to 15
     * refresh nothing before code 11 has built the adapter.
     */
    public void handleMessage(int msg) {
        if (msg == 10) {
            // The ad view comes from the shared DOWNLOAD_INFO slot, which dismissPopup also hides.
            View view = AdSlot.DOWNLOAD_INFO.getAdView();
            if (view != null) {
                // Clearing first keeps at most one ad view in the container when code 10 arrives
                // again.
                popupContainer.removeAllViews();
                // A popup closed with a plain dismiss() may still hold it.
                ViewUtils.detachView(view);
                popupContainer.addView(view);
                popupContainer.setVisibility(View.VISIBLE);
            }
        } else if (msg == 11) {
            // Removing the timeout keeps it from replacing the list with the result view later.
            contentView.removeCallbacks(hideRunnable);
            listContainer.setVisibility(View.VISIBLE);
            resultContainer.setVisibility(View.GONE);
            progressContainer.setVisibility(View.GONE);
            progressAnimation.cancelAnimation();
            setupList();
            if (pageInfo != null) {
                // Each screen is logged twice: once with the page name in the format string when
                // pageInfo exists, and once as a plain event.
                Analytics.logPageEvent(context, AnalyticsEvents.CATEGORY, AnalyticsEvents.ACTION_SHOW, StringResources.format(context, AnalyticsEvents.LIST_SHOW_FORMAT, new Object[]{pageInfo.getName()}));
            }
            Analytics.logEvent(context, AnalyticsEvents.CATEGORY, AnalyticsEvents.ACTION_SHOW, AnalyticsEvents.LIST_SHOW);
        } else if (msg == 12) {
            contentView.removeCallbacks(hideRunnable);
            listContainer.setVisibility(View.GONE);
            resultContainer.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.GONE);
            progressAnimation.cancelAnimation();
            if (videoInfo != null) {
                titleText.setText(videoInfo.getTitle());
            }
            if (pageInfo != null) {
                Analytics.logPageEvent(context, AnalyticsEvents.CATEGORY, AnalyticsEvents.ACTION_SHOW, StringResources.format(context, AnalyticsEvents.RESULT_SHOW_FORMAT, new Object[]{pageInfo.getName()}));
            }
            Analytics.logEvent(context, AnalyticsEvents.CATEGORY, AnalyticsEvents.ACTION_SHOW, AnalyticsEvents.RESULT_SHOW);
        } else if (msg == 14 || msg == 15) {
            refreshList();
        } else if (msg == 13) {
            refreshList();

            if (pageInfo != null) {
                Analytics.logPageEvent(context, AnalyticsEvents.CATEGORY, AnalyticsEvents.ACTION_CLICK, StringResources.format(context, AnalyticsEvents.ITEM_REFRESH_FORMAT, new Object[]{pageInfo.getName()}));
            }
            Analytics.logEvent(context, AnalyticsEvents.CATEGORY, AnalyticsEvents.ACTION_CLICK, AnalyticsEvents.ITEM_REFRESH);


        } else if (msg == 16) {
            itemDelegate.setHideActions();
        }
    }

    /**
     * Opens the player on the chosen video, titled with that video's title.
     */
    public void launchPlayer(VideoInfo video) {
        if (pageInfo != null) {
            Analytics.logPageEvent(context, AnalyticsEvents.CATEGORY, AnalyticsEvents.ACTION_CLICK, StringResources.format(context, AnalyticsEvents.PLAY_FORMAT, new Object[]{pageInfo.getName()}));
        }

        Analytics.logEvent(context, AnalyticsEvents.CATEGORY, AnalyticsEvents.ACTION_CLICK, AnalyticsEvents.PLAY);

        // The video URL becomes the intent's data with a generic video MIME type.
        Uri uri = Uri.parse(video.getUrl());
        Intent intent = new Intent(context, ActivityRoutes.playerActivity());
        // The new-task flag is needed because the intent is started from a non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "video/*");
        intent.putExtra("from", 1);
        intent.putExtra("download_detail_url", video.getDetailUrl());
        intent.putExtra("title", video.getTitle());
        ActivityStarter.start(context, intent);
        // The popup closes only after the player has been started.
        hidePopup();
    }

    public void showPopup(View view) {
        // Every show starts on the progress view, whatever view the popup had last.
        progressContainer.setVisibility(View.VISIBLE);
        resultContainer.setVisibility(View.GONE);
        listContainer.setVisibility(View.GONE);
        LottieLoader.load(progressAnimation, "video_info", true);

        contentView.startAnimation(this.slideInAnimation);
        // With clipping off, the window may extend past the screen edges, so a full-screen height
        // can start below the status bar.
        setClippingEnabled(false);
        // With a navigation bar, bottom padding of its height keeps the content above it; any
        // failure is printed and the popup still shows.
        if (SystemBars.hasNavigationBar(this.activity)) {
            try {
                contentView.findViewById(R.id.hk).setPadding(0, 0, 0, SystemBars.getNavigationBarHeight());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The Y offset is the status bar height, or 0 when the bar is hidden.
        showAtLocation(view, Gravity.TOP, 0, SystemBars.isStatusBarHidden(this.activity) ? 0 : SystemBars.getStatusBarHeight());
        AdSlot adSlot = AdSlot.DOWNLOAD_INFO;
        // An ad that has not loaded yet is not added here; it appears only if code 10 comes later.
        if (adSlot.isLoaded()) {
            handleMessage(10);
        }
        // Switch to the result view if no list arrives in time
        contentView.postDelayed(hideRunnable, 11000L);
    }

    public void addDownload(VideoInfo video) {
        // Direct videos are put straight into the task store and started; all others go through
        // MainActivity2.download.
        if (video.isDirect()) {
            DownloadTask task = new DownloadTask();
            // The hash is String.hashCode of the URL, so equal URLs give equal hashes.
            task.setUrlHash(video.getUrl().hashCode());
            task.setVideoId(video.getId());
            task.setDetailUrl(video.getDetailUrl());
            task.setUrl(video.getUrl());
            task.setTitle(video.getTitle());
            task.setFormat(video.getFormat());
            task.setSize(video.getSize());
            task.setQuality(video.getQuality());
            task.getHeaders().putAll(video.getHeaders());
            DownloadFolder folder = context.getSettings().getDownloadFolder();
            // The task is stored under the configured download folder before the downloader starts
            // it by id.
            context.getTaskStore().add(folder, task);
            context.getDownloader().start(task.getId(), DownloadSource.get());
        } else {
            context.download(video, DownloadSource.get());
        }

        if (pageInfo != null) {
            Analytics.logPageEvent(context, AnalyticsEvents.CATEGORY, AnalyticsEvents.ACTION_CLICK, StringResources.format(context, AnalyticsEvents.DOWNLOAD_FORMAT, new Object[]{pageInfo.getName()}));
        }

        Analytics.logEvent(context, AnalyticsEvents.CATEGORY, AnalyticsEvents.ACTION_CLICK, AnalyticsEvents.DOWNLOAD);
        // A toast confirms the download before the popup closes.
        showHint();
        hidePopup();
    }

    @Override
    public void onResult(ItemType itemType, RequestInfo data, Object extra) {
        // Only download-type results with status 0 cause a refresh; every other result is ignored.
        if ((itemType instanceof DownloadItemType) && itemType.getStatus() == 0) {
            refreshList();
        }
    }

    public void setItems(ArrayList<VideoInfo> videos) {
        // An empty list keeps the previous videoInfo, so the title stays as it was.
        if (!videos.isEmpty()) {
            videoInfo = videos.get(0);
        }
        ArrayList<TypedItem> list = new ArrayList<>();
        Iterator<VideoInfo> iterator = videos.iterator();
        while (iterator.hasNext()) {
            VideoInfo video = iterator.next();
            list.add(new TypedItem(9, video));
        }

        // Only the data changes here; the views update on a later code 11, 13, 14 or 15 or on a
        // matching onResult.
        itemList.setItems(list);
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
