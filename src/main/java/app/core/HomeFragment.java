/*
 * Runs the home screen: it builds the title bar, filter bar, search field, side panel and a
 * four-column multi-type list, then reacts to messages from the application handler `app` by
 * refreshing the list, loading ad slots, showing dialogs and opening pages. Typed text, deep links
 * and message payloads all lead to openUrl. openUrl either hands a URL to the external browser or
 * pushes a BrowserFragment into container R.id.i0 on the activity's back stack. The shared
 * pageState holds the header, video-site, roulette and movie items that loadAdSlot fills and
 * onDestroy clears. onCreateView creates controller through setupHome and setupList, and
 * onViewCreated and onResume then call load and refresh on it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vividapplab.browser.plus.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<MainActivity2> implements RequestResultListener, View.OnClickListener {
    public final int initialMode = 0;
    public int mode = 0;
    /**
     * Set by the R.id.km message. When it is still true at onResume, onLoadState(0) runs there and
     * resets it to false, so the deferred load happens once.
     */
    public boolean rouletteReady = false;
    public TitleBar titleBar;
    public FilterBar filterBar;
    public SearchEditText searchInput;
    /**
     * Created lazily by showLoadingDialog and reused after that. handleMessage forwards event
     * codes 6, 7 and 8 to it, and onDestroy cancels it.
     */
    public UnlockDialog loadingDialog;
    public RecyclerView recyclerView;
    public BatteryStatusPanel sideMenu;
    /**
     * Created in setupList during onCreateView. Every refresh in this class passes R.id.jd.
     */
    public ListController controller;
    public ActionButton bannerView;
    /**
     * Taken from app in onCreate, so it outlives this fragment. That is why onDestroy sets its
     * four ad items to null.
     */
    public PageState pageState;

    /**
     * Set by R.id.it. The next onResume clears it and notifies the grid R.id.oe once.
     */
    public boolean resetPending;

    /**
     * Raised by openUrl, onLoadState and R.id.l8. Only resetVideoSites lowers it, and only while
     * the fragment is visible.
     */
    public boolean shouldRefresh;

    /**
     * Built on first use by showSubscribe and dismissed when R.id.ks arrives.
     */
    public SubscribeHelper subscribeHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageState is fetched here, before any view exists, because onViewCreated, handleMessage
        // and loadAdSlot read it.
        pageState = app.getPageState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared ad items and dismisses their slots, so pageState keeps no views or
        // WebViews built by this fragment.
        pageState.setVideoSites(null);
        pageState.setVideoSites2(null);
        pageState.setRouletteBox(null);
        pageState.setMovieBox(null);
        AdSlot.VIDEO_BROWSER_SITES.dismiss();
        AdSlot.VIDEO_BROWSER_SITES_2.dismiss();
        AdSlot.ROULETTE_BOX.dismiss();
        AdSlot.MOVIE_BOX.dismiss();

        if (loadingDialog != null) {
            loadingDialog.cancel();
        }

        // The cast assumes the UNLOCK_WEBSITE slot holds an UnlockAd. Release needs an activity,
        // so it is skipped once the fragment is detached.
        UnlockAd unlockAd = (UnlockAd) AdSlot.UNLOCK_WEBSITE.getAd();
        if (unlockAd != null && getActivity() != null) {
            unlockAd.release(getActivity());
        }

        // Drops any queued R.id.k0 message. In handleMessage that id starts a VIDEO_BROWSER_SITES
        // load.
        app.removeMessages(R.id.k0);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            // Hides the keyboard and clears focus, so the search field does not come back focused
            // with the keyboard open.
            KeyboardUtils.hide(getActivity());
        }
        if (searchInput != null) {
            searchInput.clearFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        app.sendEmpty(R.id.jz);
        // One try covers every step. A failure in any step, for example searchInput still being
        // null, is printed and skips the steps after it.
        try {
            searchInput.setFocusable(true);
            searchInput.setFocusableInTouchMode(true);

            if ((sideMenu != null) && (sideMenu.getVisibility() == View.VISIBLE)) {
                // Gives a visible side panel the same reset as closeSideMenu.
                sideMenu.setState(3);
            }

            if (app.isSubscribePending()) {
                showSubscribe();
            }

            if (filterBar != null) {
                // Returns the filter bar to its first entry on each resume.
                filterBar.setSelection(0);
            }

            if (resetPending && getView() != null) {
                resetPending = false;
                GridPanel grid = getView().findViewById(R.id.oe);
                if (grid != null) {
                    grid.notifyEvent(R.id.jd);
                }
            }

            showFuncOffer();

            // Runs a roulette load that was deferred because R.id.km arrived while the fragment
            // was not visible.
            if (rouletteReady) {
                onLoadState(0);
            }

            controller.refresh(R.id.jd);

            // Comes last, so a shouldRefresh raised by onLoadState just above also reloads the
            // video sites in this same resume.
            resetVideoSites();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consumes shouldRefresh only while the fragment is visible; otherwise the flag waits for a
     * later call. The slot is loaded only if it reports shouldLoad, but the flag is cleared either
     * way.
     */
    public final void resetVideoSites() {
        if (isVisible() && shouldRefresh) {
            if (AdSlot.VIDEO_BROWSER_SITES.shouldLoad()) {
                AdSlot.VIDEO_BROWSER_SITES.load();
            }

            shouldRefresh = false;
        }
    }

    /**
     * Called on every resume, so the offer reappears whenever all three checks pass: the feature
     * flag, the app's skip rule and the ad's availability. The shown event is recorded after the
     * commit.
     */
    public final void showFuncOffer() {
        if (FeatureFlags.isDisabled(R.id.dh)) {
            return;
        }

        if (app.shouldSkipOffer()) {
            return;
        }

        if (!AdSlot.FUNC_OFFER.getAd().isAvailable()) {
            return;
        }

        // Assumes the host is a HostActivity. From onResume a ClassCastException is caught by its
        // try.
        FragmentManager fragmentManager = ((HostActivity) requireActivity()).getSupportFragmentManager();

        Fragment fragment = fragmentManager.getPrimaryNavigationFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // There may be no primary navigation fragment on first show, so the call on it is guarded,
        // as in openUrl.
        if (fragment != null) {
            fragmentTransaction.hide(fragment);
        }

        Fragment offerFragment = new OfferFragment();
        // The tag is the class's simple name. Because of the back stack entry, pressing back
        // removes the offer and shows the hidden fragment again.
        fragmentTransaction.add(R.id.i0, offerFragment, OfferFragment.class.getSimpleName());
        fragmentTransaction.setPrimaryNavigationFragment(offerFragment);
        fragmentTransaction.addToBackStack(OfferFragment.class.getSimpleName());
        fragmentTransaction.commit();

        AdSlot.FUNC_OFFER.getAd().getTracker().recordShown();
    }

    /**
     * The pending flag is cleared only after the helper is shown. A call made while detached
     * leaves it set, so the next onResume tries again.
     */
    public final void showSubscribe() {
        if (subscribeHelper == null) {
            subscribeHelper = new SubscribeHelper();
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            subscribeHelper.show(activity);
            app.setSubscribePending(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each custom view takes the placeholder's id before ViewUtils.replaceView swaps it in, so
        // later lookups by that id reach the new view.
        View root = inflater.inflate(R.layout.a8, container, false);

        titleBar = new TitleBar(getActivity());
        titleBar.setId(com.mopub.mobileads.base.R.id.title);
        ViewUtils.replaceView(root.findViewById(com.mopub.mobileads.base.R.id.title), titleBar);

        filterBar = new FilterBar(getActivity());
        filterBar.setId(R.id.r3);
        ViewUtils.replaceView(root.findViewById(R.id.r3), filterBar);

        searchInput = new SearchEditText(getActivity());
        searchInput.setId(R.id.en);
        searchInput.setSingleLine(true);
        searchInput.setTextColor(app.getResources().getColor(R.color.bs));
        searchInput.setHintTextColor(app.getResources().getColor(R.color.bt));
        // The single-float setTextSize uses scaled pixels, so this is 13sp.
        searchInput.setTextSize(13);
        searchInput.setBackgroundResource(R.drawable.ar);
        searchInput.setCompoundDrawablesWithIntrinsicBounds(app.getResources().getDrawable(R.drawable.gy),
                null,
                null,
                null);
        // Sizes are given in dp and converted with the app's density, so spacing stays the same
        // across screens.
        searchInput.setCompoundDrawablePadding(DensityUtils.dp2px(app, 8));
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setHint(StringResources.getString(requireActivity(), R.string.kv));
        searchInput.setPadding(DensityUtils.dp2px(app, 15),
                DensityUtils.dp2px(app, 8),
                DensityUtils.dp2px(app, 10),
                DensityUtils.dp2px(app, 8));
        ViewUtils.replaceView(root.findViewById(R.id.en), searchInput);
        // Go or a hardware Enter release opens the typed text: a URL through R.id.jv, other text
        // as a search. The Enter press comes with IME_ACTION_GO too and is passed over.
        searchInput.setImeOptions(EditorInfo.IME_ACTION_GO);
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if ((event == null || event.getAction() == KeyEvent.ACTION_UP) && (actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                String text = searchInput.getTrimmedText();
                // A URL goes through app as R.id.jv, and handleMessage opens it with an empty
                // keyword. Other text becomes a keyword search. Empty text only raises
                // shouldRefresh in openUrl.
                if (new UrlValidator().isUrl(text)) {
                    Message message = Message.obtain();
                    message.what = R.id.jv;
                    message.obj = text;
                    app.sendMessage(message);
                } else {
                    openUrl(text, null, false);
                }
            }
            // Returning true even for the skipped Enter press stops the editor's default handling
            // of both halves of the key.
            return true;
        });

        // Must be assigned before setupHome, because setupList sets the layout manager and adapter
        // on it.
        recyclerView = root.findViewById(R.id.tx);

        setupHome(root);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View drawerMenu = view.findViewById(R.id.mg);
        // A click on the drawer panel hides the keyboard and closes the drawer.
        drawerMenu.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                KeyboardUtils.hide(activity);
            }

            View root = getView();
            if (root != null) {
                DrawerLayout drawerLayout = root.findViewById(R.id.ec);
                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        DrawerLayout drawerLayout = view.findViewById(R.id.ec);
        drawerLayout.addDrawerListener(new DrawerToggleListener(this));

        TextView promote = drawerMenu.findViewById(R.id.ma);
        promote.setText(StringResources.getString(app, R.string.ky));
        promote.setOnClickListener(this);

        TextView premium = drawerMenu.findViewById(R.id.me);
        premium.setText(StringResources.getString(app, R.string.l3));
        premium.setOnClickListener(this);

        TextView feedback = drawerMenu.findViewById(R.id.mc);
        feedback.setText(StringResources.getString(app, R.string.l0));
        feedback.setOnClickListener(this);

        TextView rate = drawerMenu.findViewById(R.id.md);
        rate.setText(StringResources.getString(app, R.string.l1));
        rate.setOnClickListener(this);

        ImageView imageView = drawerMenu.findViewById(R.id.tu);
        // Same icon choice as the R.id.l4 message, which repeats it when pending downloads change.
        imageView.setImageResource(app.hasPendingDownloads() ? R.drawable.jz : R.drawable.k0);

        TextView premium2 = drawerMenu.findViewById(R.id.mb);
        // Without the extra menu enabled, the entry is hidden and gets no click listener.
        if (app.getFeatureConfig().isExtraMenuEnabled()) {
            premium2.setOnClickListener(this);
            premium2.setVisibility(View.VISIBLE);
        } else {
            premium2.setVisibility(View.GONE);
        }

        // The launch intent is read on every view creation, so a deep link in it is opened each
        // time the view is rebuilt.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // A deep link with the https scheme opens as a URL. A link with the keyword scheme
                // passes authority plus path as the keyword with a null url, and openUrl searches
                // for it.
                if ("https".equals(uri.getScheme())) {
                    openUrl(null, uri.toString(), false);
                } else if ("keyword".equals(uri.getScheme())) {
                    openUrl(uri.getAuthority() + uri.getPath(), null, false);
                }
            }
        }

        // The panel is created only here. The visibility check in setupList therefore finds
        // sideMenu null on the first creation, and the check just below decides instead.
        this.sideMenu = new BatteryStatusPanel(getActivity(), 1);
        ViewUtils.replaceView(view.findViewById(R.id.ov), this.sideMenu);
        if (!app.isPanelEnabled()) {
            this.sideMenu.setVisibility(View.GONE);
        }

        StatusBarUtils.setStatusBarColor(getActivity(), Color.TRANSPARENT);
        StatusBarUtils.addStatusBarPadding(view);
        // The status bar background is set only where StatusBarUtils reports support and the API
        // level is 21 or higher.
        if (StatusBarUtils.isSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setStatusBarBackground(getActivity(), getResources().getColor(R.color.ao));
        }

        try {
            // The header item wraps a newly inflated layout. It is marked ready only if
            // VIDEO_BROWSER_SITES.trigger() returns true. A failure while building it, or while
            // requesting the box slots, is printed and does not stop controller.load below.
            View adView = View.inflate(app, R.layout.dw, null);
            AdItem info = new AdItem(adView);
            pageState.setHeader(info);

            if (AdSlot.VIDEO_BROWSER_SITES.trigger()) {
                pageState.getHeader().setReady(true);
            }

            AdSlot.ROULETTE_BOX.request(false, false);
            AdSlot.MOVIE_BOX.request(false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the header item is stored and the box slots are requested.
        controller.load();
    }

    /**
     * Acts only on a panel that exists and is visible; a hidden or missing panel is left alone.
     */
    public final void closeSideMenu() {
        if (this.sideMenu != null && this.sideMenu.getVisibility() == View.VISIBLE) {
            this.sideMenu.setState(3);
        }
    }

    public final void setupHome(View v) {
        // beforeSetup is an empty hook that runs before the list is built.
        beforeSetup();

        setupList(v);

        app.onHomeCreated();
        // The page ad is prepared each time, but loaded only when not already loaded, so
        // rebuilding the view does not reload a loaded ad.
        AdSlot.WEB_SITE_PAGE.getAd().prepare();
        if (!AdSlot.WEB_SITE_PAGE.getAd().isLoaded()) {
            AdSlot.WEB_SITE_PAGE.load();
        }
    }

    public final void setupList(View view) {
        TypeThreeCreator typeThree = new TypeThreeCreator();
        ActionItemBinder typeFive = new ActionItemBinder();
        PlaylistAdapter typeFour = new PlaylistAdapter();
        TypeTwoCreator typeTwo = new TypeTwoCreator();
        TypeSixCreator typeSix = new TypeSixCreator();
        TypeEightCreator typeEight = new TypeEightCreator();
        TypeTenCreator typeTen = new TypeTenCreator();
        ItemTypeFactory typeFactory = new ItemTypeFactory();
        // Maps item type numbers to creators. typeFactory is shared with ListController below, so
        // the adapter and the controller use the same type mapping.
        Map<Integer, ItemCreator> viewCreators = new HashMap<>();
        viewCreators.put(3, typeThree);
        viewCreators.put(5, typeFive);
        viewCreators.put(4, typeFour);
        viewCreators.put(2, typeTwo);
        viewCreators.put(6, typeSix);
        viewCreators.put(8, typeEight);
        viewCreators.put(10, typeTen);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(viewCreators, typeFactory);

        // The span count 4 goes to both the layout manager and GridSpanLookup; change them
        // together.
        GridLayoutManager layoutManager = new GridLayoutManager(app, 4);
        layoutManager.setSpanSizeLookup(new GridSpanLookup(4, multiTypeAdapter));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new ListItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(multiTypeAdapter);

        DividerHelper dividerHelper = new DividerHelper(app);
        ListPaginator listPaginator = new ListPaginator(dividerHelper,
                recyclerView);

        // The controller takes the adapter, the paginator and the same type factory. onViewCreated
        // calls load on it, and the messages call refresh.
        controller = new ListController(multiTypeAdapter,
                listPaginator,
                typeFactory);

        bannerView = new ActionButton(getActivity());
        bannerView.setId(R.id.e5);
        ViewUtils.replaceView(view.findViewById(R.id.e5), bannerView);

        if (bannerView != null) {
            // Banner visibility follows isPanelEnabled. onLoadState applies the same rule again
            // when a load completes.
            bannerView.setVisibility(app.isPanelEnabled() ? View.VISIBLE : View.GONE);
        }

        if (sideMenu != null) {
            sideMenu.setVisibility(app.isPanelEnabled() ? View.VISIBLE : View.GONE);
        }

        view.findViewById(R.id.i6).setOnClickListener(v -> {
            // The host activity is cast to HostActivity. R.id.kq is posted back through it and
            // handled in handleMessage, where the drawer is acted on.
            HostActivity activity = (HostActivity) getActivity();
            if (activity == null) {
                return;
            }

            // The keyboard is hidden and focus cleared before the drawer request is posted, so the
            // drawer opens without the keyboard over it.
            KeyboardUtils.hide(activity);
            if (searchInput != null) {
                searchInput.clearFocus();
            }

            Message message = Message.obtain();
            message.what = R.id.kq;
            activity.postMessage(message);
        });
    }

    public final void showDialog() {
        // Starts a SiteTask with empty strings and this fragment as its result listener. Its
        // results come back through onResult.
        new SiteTask(context, "", "", null, this).start();
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        // Messages that arrive after the fragment is detached are ignored.
        if (!isAdded()) {
            return;
        }

        switch (message.what) {
            // The ids ending in break (ih, ij and ii) fall through to closeSideMenu after the
            // switch. Every other case returns.
            case R.id.ih:
                break;
            case R.id.ij:
                break;
            case R.id.iu:
                if (loadingDialog != null) {
                    loadingDialog.onEvent(8);
                }
                return;
            case R.id.it:
                if (loadingDialog != null) {
                    loadingDialog.onEvent(7);
                }
                // Takes effect at the next onResume, which notifies the grid once.
                resetPending = true;
                return;
            case R.id.is:
                if ((loadingDialog != null) && loadingDialog.isShowing()) {
                    loadingDialog.onEvent(6);
                }
                return;
            case R.id.k0:
                AdSlot.VIDEO_BROWSER_SITES.load();
                return;
            case R.id.iw:
                showDialog();
                return;
            case R.id.ix:
                return;
            case R.id.l4: {
                View rootView = getView();
                if (rootView != null) {
                    ImageView icon = rootView.findViewById(R.id.tu);
                    icon.setImageResource(app.hasPendingDownloads() ? R.drawable.jz : R.drawable.k0);
                }
                return;
            }
            case R.id.km:
                // The flag is always set. If the fragment is visible, onLoadState(0) handles it at
                // once and clears the flag; otherwise onResume does it later. arg1 is then
                // overwritten on the message itself.
                rouletteReady = true;
                if (isAdded() && isVisible()) {
                    onLoadState(0);
                    controller.refresh(R.id.jd);
                }
                message.arg1 = R.id.k3;
                return;
            case R.id.iy:
                // onResult sends this after a successful list load. The adapter is redrawn and the
                // search keyboard hidden.
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                KeyboardUtils.hideSoftInput(app, searchInput);
                return;
            case R.id.l8:
                shouldRefresh = true;
                return;
            case R.id.jt:
                if (controller != null) {
                    // A placeholder item is stored only once. loadAdSlot later calls setView on
                    // this item for VIDEO_BROWSER_SITES_2, so the item must exist before that slot
                    // loads.
                    if (pageState.getVideoSites2() == null) {
                        AdItem info = new AdItem();
                        info.setPlaceholder(true);
                        pageState.setVideoSites2(info);
                    }
                    controller.refresh(R.id.jd);
                }
                return;
            case R.id.js:
                controller.refresh(R.id.jd);
                return;
            case R.id.ki:
                return;
            case R.id.kh:
                AdSlot.VIDEO_BROWSER_SITES_2.load();
                return;
            case R.id.kt:
                RouletteRulesFragment fragment = new RouletteRulesFragment();
                fragment.show(getFragmentManager(), "RouletteRulesFragment");
                return;
            case R.id.ks:
                if (subscribeHelper != null) {
                    subscribeHelper.dismiss();
                }
                Intent intent = new Intent(app, ActivityRoutes.getPremiumActivity());
                intent.putExtra("from", "subscribe_success");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
                return;
            case R.id.ku:
                // The message object is passed on as the dialog's callback.
                showLoadingDialog(message.obj);
                return;
            case R.id.kw:
                if (isVisible()) {
                    // Opens only while the fragment is visible, and with needBeAd set, which
                    // toggles the page ad.
                    openUrl("", (String) message.obj, true);
                }
                return;
            case R.id.jv:
                openUrl("", (String) message.obj, false);
                return;
            // These ids only reset a visible side panel.
            case R.id.le:
            case R.id.lh:
            case R.id.ld:
            case R.id.lj:
            case R.id.lk:
            case R.id.li:
            case R.id.lg:
                closeSideMenu();
                return;
            case R.id.lf:
                closeSideMenu();
                // arg1 carries the string resource id for the toast.
                ToastUtils.showResource(app, message.arg1);
                return;
            case R.id.ii:
                break;
            case R.id.nv:
                // Acts only when obj equals one of the four slot keys. The key is used as the url
                // and mapped back to its slot by loadSite. For example, the MOVIE_BOX key builds
                // the movie WebView and then refreshes the list. Exceptions are swallowed. arg1 is
                // set whenever a key matched.
                if (message.obj.equals(AdSlot.MOVIE_BOX.getKey())
                        || message.obj.equals(AdSlot.ROULETTE_BOX.getKey())
                        || message.obj.equals(AdSlot.VIDEO_BROWSER_SITES.getKey())
                        || message.obj.equals(AdSlot.VIDEO_BROWSER_SITES_2.getKey())
                ) {
                    try {
                        String url = (String) message.obj;
                        if (!TextUtils.isEmpty(url)) {
                            loadSite(url);
                            controller.refresh(R.id.jd);
                        }

                        if ((sideMenu != null) && (sideMenu.getVisibility() == View.VISIBLE)) {
                            sideMenu.setState(3);
                        }
                    } catch (Exception e) {

                    }
                    message.arg1 = R.id.k3;
                }
                return;
            case R.id.kv:
                showSubscribe();
                return;
            case R.id.kq:
                if (getView() != null) {
                    DrawerLayout drawerLayout = getView().findViewById(R.id.ec);
                    drawerLayout.openDrawer(Gravity.START);
                }
                return;
            case R.id.jm:
                // obj must be a SiteInfo, or the cast fails.
                confirmOpen((SiteInfo) message.obj);
                return;
            default:
                return;
        }

        closeSideMenu();
    }

    public final void loadSite(String url) {
        // Does nothing while detached, because loadAdSlot may need the activity to build a
        // WebView.
        if (getActivity() == null) {
            return;
        }

        loadAdSlot(AdSlot.fromKey(url));
    }

    /**
     * One dialog is reused. Each call replaces its callback, and show runs only when the dialog is
     * not already showing, so a repeated R.id.ku just swaps the callback.
     */
    private void showLoadingDialog(Object callback) {
        if (loadingDialog == null) {
            loadingDialog = new UnlockDialog(getActivity(), R.style.nl);
        }

        loadingDialog.setCallback(callback);

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public final void confirmOpen(SiteInfo info) {
        // The dialog is attached to the application's top activity, while its strings come from
        // this fragment's activity.
        AlertDialogView dialog = new AlertDialogView(BaseApplication.getInstance().getTopActivity());
        dialog.setTitleText(StringResources.getString(getActivity(), R.string.f3));
        dialog.setMessageText(StringResources.getString(getActivity(), R.string.f2));
        dialog.setPositiveListener(v -> {
            // A site of the unavailable type only shows a toast. Any other site is opened through
            // the site store with its current result. Either way the dialog then closes.
            if (SiteInfo.TYPE_UNAVAILABLE.equals(info.getType())) {
                ToastUtils.show(v.getContext(),
                        StringResources.getString(v.getContext(),
                                R.string.b));
            } else {
                SiteResult state = app.getSiteStore().getCurrentResult();
                app.getSiteStore().openSite(this, state, info);
            }
            dialog.dismiss();
        });
        dialog.setNegativeListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public boolean onBackPressed() {
        // An open drawer takes the back press and closes. Otherwise the base class decides.
        DrawerLayout drawerLayout = getView().findViewById(R.id.ec);
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void onResult(ItemType result, RequestInfo request, Object data) {
        // Only SiteListResult and SiteResult are handled, and only statuses 0 and 2. Any other
        // status does nothing.
        if (result instanceof SiteListResult) {
            Message message = Message.obtain();
            switch (result.getStatus()) {
                case 0:
                    controller.refresh(R.id.jd);
                    // The list result also posts R.id.iy through app, so the adapter is redrawn
                    // and the keyboard is hidden a second time by handleMessage.
                    message.what = R.id.iy;
                    app.sendMessage(message);
                    KeyboardUtils.hideSoftInput(app, searchInput);
                    ToastUtils.show(app, StringResources.getString(app, R.string.el));
                    break;
                case 2:
                    message.what = R.id.ix;
                    app.sendMessage(message);
                    ToastUtils.show(app, StringResources.getString(app, R.string.e3));
                    break;
            }
        } else if (result instanceof SiteResult) {
            switch (result.getStatus()) {
                case 0:
                    controller.refresh(R.id.jd);
                    KeyboardUtils.hideSoftInput(app, searchInput);
                    ToastUtils.show(app, StringResources.getString(app, R.string.el));
                    break;
                case 2:
                    ToastUtils.show(app, StringResources.getString(app, R.string.e3));
                    break;
            }
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Every branch, and a click on any other id, ends by hiding the keyboard and closing the
        // drawer below.
        if (v.getId() == R.id.me) {
            Analytics.logEvent(app, AnalyticsKeys.CATEGORY_HOME, AnalyticsKeys.ACTION_CLICK, "home_side_premium");
            Intent intent = new Intent(app, ActivityRoutes.getPremiumActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        } else if (v.getId() == R.id.ma) {
            Intent intent = new Intent(app, ActivityRoutes.getPromoteActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        } else if (v.getId() == R.id.mb) {
            Intent intent = new Intent(app, ActivityRoutes.getExtraActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        } else if (v.getId() == R.id.mc) {
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:support@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    StringResources.getString(app, R.string.l0));
            // Without an app for the mail intent, startActivity throws and the error is printed.
            // The pending flag is set only after a successful start, but the analytics event is
            // logged either way.
            try {
                startActivity(intent);
                FeedbackTracker.setPending(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Analytics.logEvent(app, AnalyticsKeys.CATEGORY_HOME, AnalyticsKeys.ACTION_CLICK, "home_side_feedback");
        } else if (v.getId() == R.id.md) {
            RateDialogFragment dialog = new RateDialogFragment();
            dialog.show(getFragmentManager(), "tag_rate_fragment");

            Analytics.logEvent(app, AnalyticsKeys.CATEGORY_HOME, AnalyticsKeys.ACTION_CLICK, "home_side_rate");
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardUtils.hide(activity);
        }

        DrawerLayout drawerLayout = getView().findViewById(R.id.ec);
        drawerLayout.closeDrawer(Gravity.START);
    }

    public final void loadAdSlot(AdSlot slot) {
        // A null slot, which fromKey may return for an unknown key, is ignored.
        if (slot == null) {
            return;
        }

        // The first video slot always gets a new ready item. The second slot fills the placeholder
        // item stored by R.id.jt.
        if (slot == AdSlot.VIDEO_BROWSER_SITES) {
            View view = slot.getAd().getView();
            if (view != null) {
                AdItem info = new AdItem(view);
                info.setReady(true);
                pageState.setVideoSites(info);
            }
        } else if (slot == AdSlot.VIDEO_BROWSER_SITES_2) {
            View view = slot.getAd().getView();
            if (view != null) {
                AdItem info = pageState.getVideoSites2();
                info.setView(view);
                info.setReady(true);
            }
        } else if ((slot == AdSlot.ROULETTE_BOX) || (slot == AdSlot.MOVIE_BOX)) {
            WebView webView = null;
            AdContent content = ((BoxAd) slot.getAd()).getContent();
            // A WebView is built only for WebAdContent. For any other content the box item keeps
            // its old view.
            if (content instanceof WebAdContent) {
                WebAdContent webContent = (WebAdContent) content;
                webView = WebViewFactory.create(getActivity(), webContent.getConfig(), slot.getKey());
                webView.loadUrl(webContent.getUrl());
            }

            if (webView != null) {
                // The WebView is tagged and kept out of touch focus and nested scrolling, so it
                // does not take focus or scroll together with the list.
                webView.setTag("ad_container");
                webView.setFocusableInTouchMode(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.setNestedScrollingEnabled(false);
                }
                if (slot == AdSlot.ROULETTE_BOX) {
                    pageState.getRouletteBox().setView(webView);
                }
                if (slot == AdSlot.MOVIE_BOX) {
                    pageState.getMovieBox().setView(webView);
                }
            }
        }
    }

    public final SiteInfo findSiteByUrl(String url) {
        // Null or empty input returns null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri sourceUri = Uri.parse(url);
        for (SiteInfo targetSite : app.getSiteStore().getSites()) {
            // Sites are matched on authority alone, and the first match wins. Two URLs with the
            // same host and port match whatever their paths; a different subdomain does not match.
            // Stored sites with no authority are skipped.
            String host = Uri.parse(targetSite.getUrl()).getAuthority();
            if (!TextUtils.isEmpty(host)
                    && host.equals(sourceUri.getAuthority())) {
                return targetSite;
            }
        }

        return null;
    }

    @Override
    public void onLoadState(int state) {
        // Only state 0 does anything. It clears rouletteReady, raises shouldRefresh, reapplies the
        // panel visibility and rebuilds both box WebViews.
        if (state == 0) {
            rouletteReady = false;
            titleBar.notifyEvent(R.id.km);
            shouldRefresh = true;
            if (app.getConfig().isRefreshEnabled()) {
                // The R.id.kr message is sent only when the app's config has refresh enabled.
                app.sendEmpty(R.id.kr);
            }

            if (bannerView != null) {
                bannerView.setVisibility(app.isPanelEnabled() ? View.VISIBLE : View.GONE);
            }

            if (sideMenu != null) {
                sideMenu.setVisibility(app.isPanelEnabled() ? View.VISIBLE : View.GONE);
                sideMenu.setState(3);
            }

            loadAdSlot(AdSlot.ROULETTE_BOX);
            loadAdSlot(AdSlot.MOVIE_BOX);
        }
    }

    /**
     * With an empty url the keyword is searched; with neither, nothing opens, but only after
     * shouldRefresh has already been set to true.
     */
    public final void openUrl(String keyword, String url, boolean needBeAd) {
        if (getActivity() == null) {
            return;
        }

        shouldRefresh = true;

        // target stays null for a keyword-only open. findSiteByUrl(null) then returns null, so a
        // keyword always reaches the BrowserFragment.
        String target = null;
        if (!TextUtils.isEmpty(url)) {
            target = url;
        } else if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // If the host is not a HostActivity, nothing opens and the page ad is not toggled either.
        if (HostActivity.class.isAssignableFrom(getActivity().getClass())) {
            SiteInfo siteInfo = findSiteByUrl(target);
            // A site whose open mode is "out" goes to the external browser. Every other URL,
            // including ones not in the site store, and a keyword open in a BrowserFragment.
            if ((siteInfo != null) && "out".equals(siteInfo.getOpenMode())) {
                ExternalBrowser.open(target);
            } else {
                // The transition name is set on bannerView before the BrowserFragment is pushed.
                TransitionHelper.setTransitionName(bannerView, "floating_download_trans_name");

                // The keyword is passed only when no URL is given. For example, openUrl("", url,
                // true) from R.id.kw passes a null keyword and the url.
                BrowserFragment browserFragment = BrowserFragment.newInstance(target == null ? keyword : null, target);

                FragmentManager fragmentManager = ((HostActivity) requireActivity()).getSupportFragmentManager();
                Fragment fragmentOld = fragmentManager.getPrimaryNavigationFragment();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (fragmentOld != null) {
                    fragmentTransaction.hide(fragmentOld);
                }
                fragmentTransaction.add(R.id.i0, browserFragment, BrowserFragment.class.getSimpleName());
                fragmentTransaction.setPrimaryNavigationFragment(browserFragment);
                fragmentTransaction.addToBackStack(BrowserFragment.class.getSimpleName());
                fragmentTransaction.commit();
            }

            // The page ad toggles: shown if it is not shown yet, dismissed if it is, and only
            // while the slot is enabled. An external browser open also reaches this step.
            if (needBeAd) {
                AdSlot slot = AdSlot.WEB_SITE_PAGE;
                if (slot.isEnabled()) {
                    if (!slot.isShown()) {
                        slot.show();
                    } else {
                        slot.dismiss();
                    }
                }
            }
        }
    }

    /**
     * An empty hook that setupHome calls before building the list.
     */
    public final void beforeSetup() {}
}
