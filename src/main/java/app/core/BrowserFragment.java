/*
 * Hosts a browser screen made of a web view, a URL/search field, a download button with a Lottie
 * animation, a loading overlay and a lazily built download popup. onCreateView builds these views
 * in code, swaps them into layout placeholders and then calls init, which creates the presenter
 * and loads the first page from the fragment arguments or the activity intent. Input and queued
 * messages arrive in handleMessage, which forwards them to presenter.dispatch and then reacts
 * locally per message type. The overridden callbacks update the progress bar, the bottom bar, the
 * download button and the popup. onDestroyView cancels the delayed messages and nulls webView and
 * presenter, which later callbacks check for.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.vividapplab.browser.plus.R;

import java.util.ArrayList;

import net.nc.view.LoadingWebsiteLayout;

public class BrowserFragment extends BaseFragment<MainActivity2> implements BrowserPresenter.Callback, RequestResultListener {
    /**
     * Static, so it is shared by every instance: the l6 rating prompt appears at most once while
     * the process lives.
     */
    public static boolean rateShown;
    public String url;
    public BatteryStatusPanel bottomBar;
    public VideoInfo video;
    public View contentView;
    public DownloadPopupWindow popupMenu;
    /**
     * Set by lz and ly messages and cleared by onTick once the current page URL appears in the
     * search index.
     */
    public boolean awaitingReload;
    public BrowserPresenter presenter;
    public String searchQuery;
    public SearchEditText urlInput;
    public BrowserWebView webView;
    public LoadingWebsiteLayout loadingLayout;
    public View downloadButton;
    // cleared once the close icon of the loading layout has been shown
    public boolean closeIconVisible = true;
    public RatingHelper ratingHelper = new RatingHelper();
    public ProgressBar progressBar;
    public LottieAnimationView lottieView;
    public boolean tutorialPending = false;
    /**
     * Stores the URL under URL_KEY and the query under SEARCH_KEY for loadArguments; a non-empty
     * query wins over the URL there.
     */
    public static BrowserFragment newInstance(String query, String url) {
        BrowserFragment fragment = new BrowserFragment();
        final Bundle args = new Bundle();
        args.putString("URL_KEY", url);
        args.putString("SEARCH_KEY", query);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The order matters: loadArguments may call presenter.dispatch, and it also uses urlInput and
     * webView, so this runs from onCreateView only after those views exist.
     */
    public final void init() {
        createPresenter();
        loadArguments();
        setupInput();
    }
    /**
     * With arguments, an empty query and empty URL load the bundled 404 page. Without arguments,
     * the intent's data URI is tried first, then EXTRA_URL, then "direct_url". The intent data is
     * cleared and the activity's intent is set to null, so a later fragment created without
     * arguments does not load the same link again.
     */
    public final void loadArguments() {
        if (getArguments() != null) {
            url = getArguments().getString("URL_KEY");
            searchQuery = getArguments().getString("SEARCH_KEY");
            loadSearchOrUrl(searchQuery, url);
        } else {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    intent.setData(null);
                    loadSearchOrUrl("", data.toString());
                } else {
                    String extra = intent.getStringExtra(IntentExtras.EXTRA_URL);
                    if (TextUtils.isEmpty(extra)) {
                        extra = intent.getStringExtra("direct_url");
                    }
                    if (!TextUtils.isEmpty(extra)) {
                        loadSearchOrUrl("", extra);
                    }
                }
                getActivity().setIntent(null);
            }
        }
    }
    public final void createPresenter() {
        this.presenter = new BrowserPresenter(app, this);
    }
    public final void setupInput() {
        hideKeyboard();
    }
    /**
     * Returns true only when the dialog was actually shown. Each gate that fails returns false, so
     * callers fall through to normal back navigation: the config is missing or disabled, the
     * frequency cap or interval is not met, or the MAIN_UI_RATE_REQUEST_ALIVE flag is set.
     */
    public final boolean showRateDialog() {
        AdConfig config = AdSlot.FUNC_RATE.getSlotState().getConfig();
        if (config == null) {
            return false;
        }
        if (!config.isEnabled()) {
            return false;
        }
        final RateFrequencyCap freqCap = (RateFrequencyCap) AdSlot.FUNC_RATE.getSlotState().getFrequencyCap();
        if (!freqCap.canShow(config)) {
            return false;
        } else if (!freqCap.isIntervalSatisfied(config)) {
            return false;
        }
        if (Preferences.getInstance().getBoolean("MAIN_UI_RATE_REQUEST_ALIVE", false)) {
            return false;
        }
        new RateDialogFragment().show(getFragmentManager(), "RateFragment");
        return true;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each placeholder found by ID is swapped for a view built in code. The new view gets the
        // same ID first, so later lookups by that ID still find it.
        View v = inflater.inflate(R.layout.ai, container, false);
        this.bottomBar = new BatteryStatusPanel(getActivity(), 2);
        ViewUtils.replaceView(v.findViewById(R.id.ov), this.bottomBar);
        this.urlInput = new SearchEditText(getActivity());
        this.urlInput.setId(R.id.en);
        this.urlInput.setSingleLine(true);
        this.urlInput.setTextColor(app.getResources().getColor(R.color.bs));
        this.urlInput.setHintTextColor(app.getResources().getColor(R.color.bt));
        this.urlInput.setTextSize(12.0f);
        this.urlInput.setBackgroundResource(R.drawable.ar);
        this.urlInput.setCompoundDrawablesWithIntrinsicBounds(app.getResources().getDrawable(R.drawable.gy), null, null, null);
        this.urlInput.setCompoundDrawablePadding(DensityUtils.toPx(app, 8.0f));
        this.urlInput.setInputType(InputType.TYPE_CLASS_TEXT);
        this.urlInput.setHint(StringResources.getString(getContext(), R.string.kv));
        this.urlInput.setPadding(DensityUtils.toPx(app, 15.0f), DensityUtils.toPx(app, 8.0f), DensityUtils.toPx(app, 10.0f), DensityUtils.toPx(app, 8.0f));
        ViewUtils.replaceView(v.findViewById(R.id.en), this.urlInput);
        this.progressBar = v.findViewById(R.id.nj);
        this.webView = new BrowserWebView(getActivity());
        this.webView.setId(R.id.tz);
        this.webView.applySettings();
        ViewUtils.replaceView(v.findViewById(R.id.tz), this.webView);
        View backBtn = v.findViewById(R.id.gf);
        this.downloadButton = v.findViewById(R.id.c2);
        this.contentView = v.findViewById(R.id.fo);
        this.lottieView = v.findViewById(R.id.c4);
        this.lottieView.setRepeatCount(100);
        // If the rating dialog opens, the tap does nothing else. Otherwise the back stack is
        // popped, except that an empty stack inside a RootActivity finishes the activity.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showRateDialog()) {
                    final BackStack backStack = containerActivity.getBackStack();
                    if (backStack.getSize() == 0) {
                        if (containerActivity instanceof RootActivity) {
                            containerActivity.finish();
                            return;
                        }
                    }
                    backStack.popBack();
                }
            }
        });
        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating helper is shown before the download of the page currently loaded in
                // the web view starts.
                ratingHelper.show(getActivity());
                presenter.startDownload(BrowserFragment.this.webView.getUrl());
            }
        });
        this.urlInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME Go action or to an Enter key release. It always returns true,
                // so the editor action counts as consumed even when the trimmed text is empty and
                // nothing is sent.
                if (actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideSoftInput(app, urlInput);
                    final String url = urlInput.getTrimmedText();
                    if (!StringResources.isNullOrEmpty(url)) {
                        Message msg = Message.obtain();
                        // This uses the same lo message type that loadSearchOrUrl dispatches for
                        // queries, so typed text takes the presenter's search/URL path.
                        msg.what = R.id.lo;
                        msg.obj = url;
                        presenter.dispatch(msg, webView.getUrl());
                    }
                }
                return true;
            }
        });
        // init runs here because it needs presenter, urlInput and webView, and all of them now
        // exist.
        init();
        ActionButton actionButton = new ActionButton(getActivity());
        actionButton.setId(R.id.e5);
        ViewUtils.replaceView(v.findViewById(R.id.e5), actionButton);
        // INVISIBLE keeps the action button's layout space, while the e0 view is removed from
        // layout with GONE.
        if (!app.isPanelEnabled()) {
            actionButton.setVisibility(View.INVISIBLE);
            v.findViewById(R.id.e0).setVisibility(View.GONE);
        }
        loadingLayout = new LoadingWebsiteLayout(getActivity());
        loadingLayout.setListener(new LoadingWebsiteLayout.CloseListener() {
            @Override
            public void onClose(View v) {
                // Logs the tutorial event that setDownloadVisible deferred while the overlay
                // covered the page.
                if (tutorialPending) {
                    app.getPrefs().logEvent("tutorial_download");
                    tutorialPending = false;
                }
            }
        });
        loadingLayout.setId(R.id.hc);
        ViewUtils.replaceView(v.findViewById(R.id.hc), loadingLayout);
        return v;
    }
    @Override
    public void onTick(int type) {
        // The m1 tick reposts itself every 5000 ms until onDestroyView removes it. While a reload
        // is awaited, it scans the search index for the current URL. The loop does not stop at the
        // first match.
        if (type == R.id.m1) {
            sendEmptyDelayed(type, 5000L);
            if (awaitingReload) {
                for (HistoryItem entry : app.getSearchIndex().getAll()) {
                    if (entry.getUrl().equals(webView.getUrl())) {
                        awaitingReload = false;
                        bottomBar.setMode(0);
                    }
                }
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending m1 and jr messages are removed before webView becomes null, so neither fires
        // against a destroyed view.
        removeMessages(R.id.m1);
        removeMessages(R.id.jr);
        if (webView != null) {
            // The view is detached and paused, its history and cache are cleared, and then it is
            // destroyed. The field is nulled so the null checks in other methods skip it.
            ViewUtils.detachView(webView);
            webView.onPause();
            webView.removeAllViews();
            webView.clearHistory();
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        // Closes the website-loading ad popup if it is still up, so it does not outlive the view.
        if (AdSlot.LOAD_WEBSITE_POPUP.isShowing()) {
            AdSlot.LOAD_WEBSITE_POPUP.dismiss();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if (bottomBar != null && bottomBar.getVisibility() == View.VISIBLE) {
            bottomBar.setMode(3);
        }
    }
    @Override
    public void goBack() {
        // Uses the same back-stack fallback as the back button, but without trying the rating
        // dialog.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            final BackStack backStack = containerActivity.getBackStack();
            if (backStack.getSize() == 0) {
                if (containerActivity instanceof RootActivity) {
                    containerActivity.finish();
                    return;
                }
            }
            backStack.popBack();
        }
    }
    @Override
    public void goForward() {
        webView.goForward();
    }
    @Override
    public void reload() {
        webView.reload();
    }
    @Override
    public void showMenu() {
        if (popupMenu != null) {
            popupMenu.handleMessage(12);
        }
    }
    @Override
    public void dismissMenu() {
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
    }
    @Override
    public void hideToolbar() {
        if (bottomBar != null && bottomBar.getVisibility() == View.VISIBLE) {
            bottomBar.setMode(3);
        }
    }
    @Override
    public VideoInfo getVideo() {
        return video;
    }
    @Override
    public boolean onBackPressed() {
        // Checks run in priority order, and each returns true when it consumes the back press.
        // While the loading overlay shows, back is always consumed, but it only closes the overlay
        // once closeIconVisible is false, which the l7 message sets about 5 s after onViewCreated.
        // A false result from showRateDialog lets the host handle back.
        if (ratingHelper.consumeBack()) {
            return true;
        }
        if (loadingLayout.isShowing()) {
            if (!closeIconVisible) {
                loadingLayout.close();
            }
            return true;
        }
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.hidePopup();
            return true;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return showRateDialog();
    }
    /**
     * Exits early when the page URL is empty, the fragment is detached, or the url field from the
     * arguments is empty.
     */
    public void addToHistory() {
        if (StringResources.isNullOrEmpty(webView.getUrl())) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HistoryItem saved = presenter.findByUrl(webView.getUrl());
        HistoryItem item;
        // For a URL already known to the presenter, the new item copies its id, status and
        // timestamp from the saved one. That overwrites the current time set just before.
        if (saved != null && saved.getUrl().equals(webView.getUrl())) {
            item = new HistoryItem();
            item.setTimestamp(System.currentTimeMillis());
            item.setTitle(webView.getWebTitle());
            item.setUrl(webView.getUrl());
            item.setTimestamp(saved.getTimestamp());
            item.setStatus(saved.getStatus());
            item.setId(saved.getId());
            final MediaInfo info = item.getMediaInfo();
            String path = IconResolver.resolve(BaseApplication.getInstance(), info, "media_icon", R.array.a);
            MediaIconStore.setIcon(item.getMediaInfo(), path);
        } else {
            item = new HistoryItem();
            item.setTimestamp(System.currentTimeMillis());
            item.setTitle(webView.getWebTitle());
            item.setUrl(webView.getUrl());
        }
        // Any search index entry with the same URL only shows a toast and stops, so no save dialog
        // opens.
        for (HistoryItem entry : app.getSearchIndex().getAll()) {
            if (entry.getUrl().equals(item.getUrl())) {
                ToastHelper.showToast(app, StringResources.getString(app, R.string.gi));
                return;
            }
        }
        final MediaInfo info = item.getMediaInfo();
        String path = IconResolver.resolve(BaseApplication.getInstance(), info, "media_icon", R.array.a);
        new SaveWebsiteDialog(getActivity(), item.getName(), item.getUrl(), path, this).show();
    }
    public final void hideKeyboard() {
        KeyboardUtils.hideSoftInput(app, urlInput);
    }
    public final void loadSearchOrUrl(String query, String userUrl) {
        if (!StringResources.isNullOrEmpty(query)) {
            Message msg = Message.obtain();
            msg.what = R.id.lo;
            msg.obj = query;
            presenter.dispatch(msg, webView.getUrl());
        } else if (!StringResources.isNullOrEmpty(userUrl)) {
            urlInput.setEditText(userUrl);
            setEditTextAndLoad("", userUrl);
        } else {
            setEditTextAndLoad("", "file:///android_asset/web/error/404" + ".htm");
        }
    }
    @Override
    public void scheduleMessage(final String js) {
        final Message msg = Message.obtain();
        msg.what = R.id.jr;
        msg.obj = js;
        sendDelayed(msg, 3000L);
    }
    @Override
    public void setDownloadVisible(boolean isOn) {
        // The button only appears when the panel is enabled and isOn is true. Otherwise the
        // animation stops, the static drawable comes back and the button is removed from layout.
        if (app.isPanelEnabled() && isOn) {
            downloadButton.setVisibility(View.VISIBLE);
            LottieLoader.load(lottieView, "download", true);
            if (!loadingLayout.isShowing()) {
                app.getPrefs().logEvent("tutorial_download");
            } else {
                // The tutorial event is deferred while the loading overlay is visible and logged
                // when the overlay closes.
                tutorialPending = true;
            }
        } else {
            lottieView.cancelAnimation();
            lottieView.setImageResource(R.drawable.gh);
            downloadButton.setVisibility(View.GONE);
        }
    }
    @Override
    public void setLoading(boolean isLoading) {
        if (progressBar != null) {
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
            // Progress restarts at 10, the same floor updateProgress keeps, so a bar that just
            // appeared is never empty.
            progressBar.setProgress(10);
        }
        bottomBar.setFirstIcon(!isLoading);
    }
    @Override
    public void shakeDownloadButton() {
        if (downloadButton == null) {
            return;
        }
        final float px = 16;
        // A 16 px horizontal move with CycleInterpolator(3) over 600 ms swings the button back and
        // forth three times.
        TranslateAnimation anim = new TranslateAnimation(0, px, 0, 0);
        anim.setInterpolator(new CycleInterpolator(3));
        anim.setDuration(600);
        downloadButton.startAnimation(anim);
    }
    @Override
    public void updateProgress(int progress) {
        if (progressBar != null) {
            // Progress is floored at 10: 3 shows as 10, and 55 shows as 55.
            progressBar.setProgress(Math.max(progress, 10));
        }
        if (bottomBar != null) {
            if (webView != null) {
                bottomBar.setThirdIcon(webView.canGoForward());
                bottomBar.setSecondIcon(webView.canGoBack());
            }
        }
    }
    @Override
    public void handleMessage(Message msg) {
        // l6 is handled on its own and returns before the presenter sees it.
        if (msg.what == R.id.l6) {
            if (!rateShown) {
                ratingHelper.show(getActivity(), downloadButton);
                rateShown = true;
            }
            return;
        }
        if (msg.what == R.id.lz) {
            awaitingReload = true;
            bottomBar.setMode(1);
            urlInput.setEditText((String) msg.obj);
        } else if (msg.what == R.id.ly) {
            awaitingReload = true;
        }
        try {
            // The message is forwarded only on the main thread and only while the web view exists.
            // Any throwable is printed and swallowed, so the local handling below still runs.
            if (webView != null && Looper.getMainLooper().equals(Looper.myLooper())) {
                final String url = webView.getUrl();
                presenter.dispatch(msg, url);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (msg.what == R.id.nv) {
            // For nv, msg.obj carries an ad slot name: the download-info slot refreshes the open
            // popup, and the load-website slot tells the overlay its ad is ready.
            if (popupMenu != null && popupMenu.isShowing() && AdSlot.DOWNLOAD_INFO.getName().equals(msg.obj)) {
                popupMenu.handleMessage(10);
            }
            if (AdSlot.LOAD_WEBSITE_POPUP.getName().equals(msg.obj)) {
                loadingLayout.onAdReady();
            }
        }
        if (msg.what == R.id.l_) {
            addToHistory();
        }
        if (msg.what == R.id.m0 || msg.what == R.id.kw) {
            if (msg.obj instanceof String) {
                loadSearchOrUrl("", (String) msg.obj);
            }
        }
        if (msg.what == R.id.jr) {
            if (webView != null && (msg.obj instanceof String)) {
                webView.loadJavascript((String) msg.obj);
            }
        }
        if (msg.what == R.id.ll) {
            if (popupMenu != null && popupMenu.isShowing()) {
                popupMenu.addDownload((VideoInfo) msg.obj);
            }
        } else if (msg.what == R.id.lm) {
            if (popupMenu != null && popupMenu.isShowing()) {
                popupMenu.launchPlayer((VideoInfo) msg.obj);
            }
        } else if (msg.what == R.id.ln) {
            if (popupMenu != null) {
                popupMenu.handleMessage(15);
            }
        } else if (msg.what == R.id.l7) {
            closeIconVisible = false;
            if (loadingLayout != null && loadingLayout.isShowing()) {
                loadingLayout.getCloseIcon().setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarHelper.setMode(getActivity(), 0);
        StatusBarHelper.applyWindowInsets(view);
        if (StatusBarHelper.isTranslucent() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.setStatusBarColor(getActivity(), getResources().getColor(R.color.ao));
        }
        // Activates the load-website ad slot before the overlay starts loading.
        if (!AdSlot.LOAD_WEBSITE_POPUP.isActive()) {
            AdSlot.LOAD_WEBSITE_POPUP.activate();
        }
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.startLoading();
        // Schedules l7, which lets the overlay be closed after 5000 ms.
        sendEmptyDelayed(R.id.l7, 5000L);
        // Starts the R.id.m1 tick that onTick keeps going.
        sendEmptyDelayed(R.id.m1, 5000L);
    }
    @Override
    public void setEditTextAndLoad(String search, String contentUrl) {
        if (!StringResources.isNullOrEmpty(search)) {
            urlInput.setEditText(search);
        } else {
            urlInput.setEditText(contentUrl);
        }
        if (!StringResources.isNullOrEmpty(contentUrl)) {
            webView.loadUrl(contentUrl);
        }
    }
    @Override
    public void showPopupItems(HistoryItem parentItem, ArrayList<VideoInfo> items) {
        AnalyticsEvents.logEvent(app, EventKeys.POPUP_CATEGORY, EventKeys.POPUP_ACTION, EventKeys.POPUP_LABEL);
        // The popup is created once with the first parentItem. Later calls reuse it and only
        // replace its items.
        if (popupMenu == null) {
            popupMenu = new DownloadPopupWindow(getActivity(), parentItem);
        }
        popupMenu.setItems(items);
        if (!popupMenu.isShowing()) {
            popupMenu.showPopup(contentView);
        }
        popupMenu.handleMessage(11);
    }
    @Override
    public void showAnchoredPopup(HistoryItem item) {
        if (popupMenu == null) {
            popupMenu = new DownloadPopupWindow(getActivity(), item);
        }
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The result is true when a soft keyboard was actually hidden. The popup is then shown
            // after 300 ms so it anchors after the keyboard goes away. If the input service is
            // null, no popup is shown.
            final boolean keyboardShowing = imm.hideSoftInputFromWindow(urlInput.getWindowToken(), 0);
            if (keyboardShowing) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (popupMenu != null) {
                            popupMenu.showPopup(contentView);
                        }
                    }
                }, 300);
            } else {
                popupMenu.showPopup(contentView);
            }
        }
    }
    @Override
    public void setVideo(VideoInfo video) {
        this.video = video;
    }
    @Override
    public void onResult(ItemType type, RequestInfo event, Object params) {
        // Only StatusItem results matter here. Status 0 requests the js action, sets bottom bar
        // mode 0 and shows one toast, and status 2 sets mode 1 and shows another. All other
        // statuses are ignored.
        if (type instanceof StatusItem) {
            switch(type.getStatus()) {
                case 0:
                    app.requestAction(R.id.js);
                    bottomBar.setMode(0);
                    ToastHelper.showToast(app, StringResources.getString(app, R.string.el));
                    break;
                case 2:
                    bottomBar.setMode(1);
                    ToastHelper.showToast(app, StringResources.getString(app, R.string.e3));
                    break;
            }
        }
    }
}
