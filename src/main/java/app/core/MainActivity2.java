/*
 * Acts as the application object. createComponent builds the shared ComponentFactory,
 * createPlugins and createServices register three plugins and two download services, and getters
 * expose their stores and handlers. The base-class startup hooks (onCreate, onPrepare,
 * initLibrary, loadData, onPostInit) are overridden to configure the library, start warmup tasks
 * and register listeners. Most behaviour sits in the onMessage switch: download events go to the
 * download sink first, some ids are forwarded to the message router, and the rest open screens,
 * show ad slots or update the paused and dataChanged flags.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.vividapplab.browser.plus.R;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity2 extends BaseApplication<ComponentFactory, AppOptions, CacheDirectories, ConfigStore, StartupState, AppConfig, PreferenceStore> implements UiCallback, ChangeListener {
    public void showRefreshPrompt() {
        // R.id.l4 is raised only when the bmll plugin exists and reports pending work; with no
        // plugin nothing is sent.
        if (hasPendingDownloads()) {
            sendEvent(R.id.l4);
        }
    }
    /**
     * Set by createComponent, and nearly every getter below reads through it, so calling them
     * earlier throws NullPointerException.
     */
    public ComponentFactory components;

    public AdManagerHandler getAmxPlugin() {
        // Looks up the plugin that createPlugins registers as "amxlk"; the cast throws if another
        // type sits under that key.
        return (AdManagerHandler) getPlugin("amxlk");
    }

    public final DownloadEventSink getMessageSink() {
        return components.getDownloadSink();
    }

    public BmllPlugin getBmllPlugin() {
        return (BmllPlugin) getPlugin("bmll");
    }

    public AdLoader getAdLoader() {
        return components.getAdLoader();
    }

    public M3u8DownloadDao getM3u8DownloadDao() {
        return components.getM3u8DownloadDao();
    }

    public M3u8DownloadList getM3u8DownloadList() {
        return components.getM3u8DownloadList();
    }

    public M3u8ItemDao getSessionStore() {
        return components.getM3u8ItemDao();
    }

    public ConfigStore getConfigStore() {
        return components.getConfigStore();
    }

    public EventLogger getEventLogger() {
        return components.getEventLogger();
    }

    public PreferenceStore getPrefs() {
        return components.getPreferenceStore();
    }

    public CacheStore getCacheStore() {
        return components.getCacheStore();
    }

    public DownloadList getDownloadList() {
        return components.getDownloadList();
    }

    public ItemQuery getSearchIndex() {
        return components.getItemQuery();
    }

    public FeatureFlags getFeatureFlags() {
        return components.create(FeatureFlags.class);
    }

    public BrowserState getBrowserState() {
        return components.create(BrowserState.class);
    }
    public void configureServices() {
        StartupState startupState = getStartupState();
        ConfigStore store = getConfigStore();
        // User and device ids are copied from the startup state into the config store; only the
        // install source is passed this application as context.
        store.putUserId(null, startupState.getUserId());
        store.putDeviceId(null, startupState.getDeviceId());
        store.putInstallSource(this, startupState.getInstallSource());
        // A failing sync is printed and ignored, so service setup still completes.
        try {
            getUserMakePlugin().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String videoDir;
    public String downloadDir;

    /**
     * Null until initDownloadPaths runs from loadData.
     */
    public String getDownloadPath() {
        return downloadDir;
    }

    public final void runCacheWarmup() {
        new CacheWarmupTask(this, getAmxPlugin()).execute();
    }

    public final void checkForUpdates() {
        if (getAppOptions().isUpdateCheckEnabled()) {
            UpdateChecker.getInstance().check();
        }
    }

    public PageVideoCache getPageVideoCache() {
        return components.getPageVideoCache();
    }

    public final void initDownloadPaths() {
        // Both paths hang off the storage dir: a storage dir of /x gives /x/video and
        // /x/video/download. No directory is created here.
        videoDir = getStorageDir() + "/video";
        downloadDir = videoDir + "/download";
    }

    public CacheDirectories getRequestQueue() {
        return components.getCacheDirectories();
    }

    public final void runSyncWarmup() {
        // Starts referrer tracking and attribution, each given the amxlk plugin.
        new InstallReferrerTracker(this, getAmxPlugin()).connect();
        new AttributionHandler(this, getAmxPlugin()).start();
    }

    public final void runAnalyticsWarmup() {
        new AnalyticsWarmupTask(this, getAmxPlugin()).execute();
    }

    /**
     * Set by applyTabChange when a reward changed the balance while work was pending; only
     * setDataChanged clears it.
     */
    public boolean dataChanged;

    public boolean isDataChanged() {
        return dataChanged;
    }

    /**
     * Wall-clock time of the last accepted R.id.in message, used to rate-limit that branch.
     */
    public long lastActionTime;
    /**
     * True from R.id.o0 until R.id.jz or R.id.nx, and cleared again by onPostInit; while it is
     * set, R.id.j1 does not show the splash ad.
     */
    public boolean paused;

    @Override
    public boolean refreshIfDue(boolean silent) {
        // Flushes the event logger on every call, before and regardless of the base refresh
        // decision.
        getEventLogger().flush();
        return super.refreshIfDue(silent);
    }

    public boolean isMediaReady() {
        BmllPlugin plugin = getBmllPlugin();
        // A missing bmll plugin counts as not ready, which makes the R.id.in branch open the game
        // screen.
        if (plugin == null) {
            return false;
        }
        return plugin.isReady();
    }

    public void setDataChanged(boolean changed) {
        this.dataChanged = changed;
    }

    public boolean hasPendingDownloads() {
        BmllPlugin plugin = getBmllPlugin();
        if (plugin == null) {
            return false;
        }
        return plugin.hasPending();
    }

    public final void registerPackageListener() {
        PackageEventReceiver.register(this);
        MessageBus.getInstance()
            .topic("packageName")
            .subscribe(event -> {});
    }

    public PageState getPageState() {
        return components.getPageState();
    }

    public TaskStore getTaskStore() {
        return components.getTaskStore();
    }

    /** The "video_download" service: direct downloads and m3u8 sessions. */
    public VideoDownloadController getDownloader() {
        // Throws ClassCastException if the module under "video_download" is not a
        // VideoDownloadController; createServices registers one under that key.
        return (VideoDownloadController) getModule("video_download");
    }

    /** A found video that is a stream (m3u8) becomes a session of the m3u8 downloader, off the main thread. */
    public void download(VideoInfo video, final DownloadSource source) {
        final M3u8Download session = new M3u8Download();
        session.setName(video.getTitle());
        session.setInfoUrl(video.getUrl());
        session.setWebUrl(video.getDetailUrl());
        // The download runs on a new plain thread and any exception is only printed, so the caller
        // gets neither a result nor an error.
        new Thread(() -> {
            try {
                getDownloader().download(session, source);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void onMessage(Message message) {
        // Download events are checked first; if tryHandleDownloadEvent claims the message, no
        // switch case runs.
        if (tryHandleDownloadEvent(message)) {
            return;
        }
        switch (message.what) {
            case R.id.ld:
            case R.id.le:
            case R.id.lf:
            case R.id.lg:
            case R.id.lh:
            case R.id.li:
            case R.id.lj:
            case R.id.lk:
            case R.id.jy:
            case R.id.ih:
            case R.id.ii:
            case R.id.ij:
            case R.id.jw:
            case R.id.jx:
            case R.id.id:
                // None of these ids is handled here; each passes unchanged to the component's
                // message router.
                components.getMessageRouter().route(message);
                break;

            case R.id.o0:
                paused = true;
                break;

            case R.id.jz:
                paused = false;
                // Resuming also re-posts R.id.j1, so the splash and interactive checks run again.
                postEvent(R.id.j1);
                break;

            case R.id.nx:
                paused = false;
                break;

            case R.id.l2:
                postEvent(R.id.j1);
                break;

            case R.id.oa:
                new RefreshTask(this).execute();
                // Marks the message with R.id.k3 once it is handled, as several other branches do.
                message.arg1 = R.id.k3;
                break;

            case R.id.iz:
                sendEvent(R.id.km);
                // Both ad flags follow isFirstRun, and then allowed is forced on when the
                // charging-screen config exists and is enabled. On a later run with charging
                // enabled, freshStart ends false and allowed ends true.
                getAmxPlugin().getConfig().setFreshStart(isFirstRun());
                getAmxPlugin().getConfig().setAllowed(isFirstRun());
                FeatureConfig chargingConfig = AdSlot.CHARGING_SCREEN
                        .getHandler()
                        .getConfig();
                if (chargingConfig != null && chargingConfig.isEnabled()) {
                    getAmxPlugin().getConfig().setAllowed(true);
                }
                break;

            case R.id.j4:
                ((ShareController) AdSlot.FUNC_SHARE
                        .getHandler()
                        .getController())
                        .onShared();
                // Only a share that carries a text payload is logged and marks the app as left;
                // onShared runs either way.
                if (message.obj != null) {
                    Analytics.logEvent(this, EventIds.FEATURE, "share", (String) message.obj);
                    AppState.setLeftApp(true);
                }
                break;

            case R.id.ir:
                AdSlot.UNLOCK_WEBSITE.show();
                break;

            case R.id.nz:
                // Only a completion for the unlock-website slot key sends R.id.is; other keys are
                // ignored.
                if (AdSlot.UNLOCK_WEBSITE.getKey().equals(message.obj)) {
                    sendEmpty(R.id.is);
                }
                break;

            case R.id.io:
                SpinRewardHandler spinHandler = (SpinRewardHandler) AdSlot.SPINNING_REWARD.getHandler();
                boolean rewarded = false;
                // A waiting reward is granted first; otherwise the wheel screen opens if it is
                // allowed. Either action sets rewarded, which later keeps applyTabChange from
                // raising R.id.kv.
                if (spinHandler.hasPendingReward()) {
                    spinHandler.grantReward();
                    rewarded = true;
                } else if (spinHandler.canOpenWheel()) {
                    Intent spinIntent = new Intent(this, ActivityClasses.getSpinActivity());
                    spinIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(spinIntent);
                    rewarded = true;
                }
                // arg2 carries the reward amount set by WebGameBridge.sendReward.
                applyTabChange(rewarded, message.arg2);
                break;

            case R.id.ip:
                AdSlot.SPINNING_REWARD.refresh(false, false);
                break;

            case R.id.jg:
                openVideoPlayer();
                break;

            case R.id.in:
                // at most once every 36 seconds
                if (System.currentTimeMillis() - lastActionTime > 36000L) {
                    lastActionTime = System.currentTimeMillis();
                } else {
                    return;
                }
                // The game screen and startGame only run when media is not ready. startGame is
                // also skipped while busy or without the plugin, and those exits skip the prompt
                // and arg1.
                if (!isMediaReady()) {
                    Intent intent = new Intent(this, ActivityClasses.getGameActivity());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    if (isBusy() || getBmllPlugin() == null) {
                        return;
                    }
                    getBmllPlugin().startGame();
                    refreshMediaPanel();
                }
                showRefreshPrompt();
                message.arg1 = R.id.k3;
                break;

            case R.id.o5:
                PackageEvent packageEvent = (PackageEvent) message.obj;
                getPageState().onPackageEvent(packageEvent);
                // The page state hears every package event; an install then triggers the install
                // slot, an uninstall the uninstall slot, and other actions nothing more.
                if (Intent.ACTION_PACKAGE_ADDED.equals(packageEvent.getAction())) {
                    AdSlot.APP_INSTALL.trigger();
                    break;
                }
                if (Intent.ACTION_PACKAGE_REMOVED.equals(packageEvent.getAction())) {
                    AdSlot.APP_UNINSTALL.trigger();
                }
                break;

            case R.id.iv:
                if (message.obj.equals(AdSlot.ROULETTE_BOX.getKey())) {
                    // arg1 acts as a threshold: at 80 or more the matching panel refreshes, while
                    // 79 does nothing. message.obj must be non-null here, since equals is called
                    // on it.
                    if (message.arg1 >= 80) {
                        refreshMediaPanel();
                    }
                    break;
                }
                if (message.obj.equals(AdSlot.MOVIE_BOX.getKey()) && message.arg1 >= 80) {
                    refreshPanelWithView();
                }
                break;

            case R.id.kk:
                AdManagerHandler adManager = getAmxPlugin();
                // Without the ad plugin the URL is not opened, yet the message is still marked
                // with R.id.k3.
                if (adManager != null) {
                    new UrlOpenTask(this, adManager).open((String) message.obj);
                }
                message.arg1 = R.id.k3;
                break;

            case R.id.j1:
                // With no activities open and not paused, the splash ad shows if it is enabled and
                // ready. The interactive flag is then set only when the screen is interactive on
                // API 20 or later. When activities are open or the app is paused, the flag is
                // cleared instead.
                if (AppState.getActivityCount() == 0 && !paused) {
                    if (AdSlot.SPLASH.isEnabled() && AdSlot.SPLASH.isReady()) {
                        AdSlot.SPLASH.show();
                    }
                    PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH && powerManager.isInteractive()) {
                        AppState.setInteractive(true);
                    }
                    break;
                }
                AppState.setInteractive(false);
                break;

            case R.id.nv:
                // Only String payloads for the install or uninstall slot keys open a screen; other
                // payloads leave arg1 untouched.
                if (message.obj instanceof String) {
                    if (AdSlot.APP_INSTALL.getKey().equals(message.obj)) {
                        Intent installIntent = new Intent(this, ActivityClasses.getInstallActivity());
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(installIntent);
                        message.arg1 = R.id.k3;
                    } else if (AdSlot.APP_UNINSTALL.getKey().equals(message.obj)) {
                        Intent uninstallIntent = new Intent(this, ActivityClasses.getUninstallActivity());
                        uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        uninstallIntent.putExtra("ad_slot", AdSlot.APP_UNINSTALL.getKey());
                        startActivity(uninstallIntent);
                        message.arg1 = R.id.k3;
                    }
                }
                break;

            case R.id.kp:
                Intent pipIntent = new Intent(this, ActivityClasses.getPipActivity());
                // The pip screen is started through SafeLauncher with read-URI permission, unlike
                // the other screens here, which use startActivity directly.
                pipIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pipIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SafeLauncher.start(this, pipIntent);
                break;

            case R.id.ko:
                Intent fullscreenIntent = new Intent(this, ActivityClasses.getFullscreenActivity());
                fullscreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(fullscreenIntent);
                break;

            case R.id.j_:
                Intent welcomeIntent = new Intent();
                welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                welcomeIntent.putExtra("clause_html_name",
                        "https://policy.example/privacy/");
                welcomeIntent.setClass(this, ActivityClasses.getWebPageActivity());
                startActivity(welcomeIntent);
                break;

            case R.id.o9:
                try {
                    // An upload failure is printed, and the message is still marked as handled.
                    getUserMakePlugin().upload();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                message.arg1 = R.id.k3;
                break;

            case R.id.o4:
                Intent entranceIntent = new Intent(this, ActivityClasses.getEntranceActivity());
                entranceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                entranceIntent.putExtra("entrance_name", (String) message.obj);
                startActivity(entranceIntent);
                message.arg1 = R.id.k3;
                break;

            case R.id.ji:
                Intent chargingIntent = new Intent(this, ActivityClasses.getChargingActivity());
                chargingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // arg2 is handed to the charging screen as its launch flag.
                chargingIntent.putExtra("smart_charging_launch_flag", message.arg2);
                startActivity(chargingIntent);
                message.arg1 = R.id.k3;
                break;

            case R.id.j5:
                try {
                    // Any exception from the splash check is swallowed, so the screen simply does
                    // not open.
                    if (AdSlot.SPLASH.getHandler().getController().shouldShow(AdSlot.SPLASH.getHandler().getConfig())) {
                        Intent splashIntent = new Intent(this, ActivityClasses.getSplashActivity());
                        splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(splashIntent);
                    }
                } catch (Exception e) {
                }
                break;

            default:
                break;
        }
    }

    public final void openVideoPlayer() {
        // Goes on only when no activity is on top; only then is a pending video looked up.
        if (getTopActivity() != null) {
            return;
        }

        HistoryItem pending = UnlockHelper.findPendingVideo(this);
        if (pending != null) {
            Intent intent = new Intent(this, ActivityClasses.getVideoPlayerActivity());
            intent.putExtra("video_id", pending.getId());
            // The player reads the video's address, title and page from its record.
            HistoryItem record = getSearchIndex().getItem(pending.getId());
            // The stored record wins when present; otherwise the pending history item supplies the
            // URL and name.
            HistoryItem video = record != null ? record : pending;
            intent.setDataAndType(android.net.Uri.parse(video.getUrl()), "video/*");
            intent.putExtra("title", video.getName());
            intent.putExtra("download_detail_url", video.getUrl());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public final boolean tryHandleDownloadEvent(Message message) {
        int what = message.what;
        // Only R.id.o2 and R.id.o6 carrying a DownloadEvent count as download events; anything
        // else falls through to the onMessage switch.
        if (what != R.id.o2 && what != R.id.o6) {
            return false;
        }
        if (!(message.obj instanceof DownloadEvent)) {
            return false;
        }
        // The message is claimed and marked before the sink check, so with no sink the event is
        // dropped but still counts as handled.
        message.arg1 = R.id.k3;
        DownloadEventSink sink = getMessageSink();
        if (sink == null) {
            return true;
        }

        DownloadEvent payload = (DownloadEvent) message.obj;
        // o6 delivers a status change, and o2 delivers progress along with the event's timestamp.
        if (message.what == R.id.o6) {
            sink.onStatusEvent(payload.getTaskId(), payload.getStatus(), payload.getDetail());
        } else if (message.what == R.id.o2) {
            sink.onProgressEvent(payload.getTaskId(), payload.getStatus(), payload.getDetail(), payload.getTimestamp());
        }

        return true;
    }

    public final void refreshMediaPanel() {
        PagePanel panel = getPageState().getRoulettePanel();
        if (panel != null) {
            // Marks the roulette panel dirty when there is one, and always sends R.id.jt.
            panel.setDirty(true);
        }
        sendEvent(R.id.jt);
    }

    public final void refreshPanelWithView() {
        PagePanel panel = getPageState().getMoviePanel();
        if (panel != null) {
            panel.setDirty(true);
        }
        View view = panel != null ? panel.getView() : null;
        // A WebView panel is measured with zero specs before the update; other views are only
        // marked dirty.
        if (view instanceof WebView) {
            view.measure(0, 0);
        }
        sendEvent(R.id.jt);
    }

    public void applyTabChange(boolean skipPrompt, int modeValue) {
        // Requires the bmll plugin. It reads the balance before and after adding the reward, and
        // the flag and prompt follow only if work is pending and the balance moved, for example
        // from 100 to 110.
        long before = getBmllPlugin().getAccount().getBalance();
        getBmllPlugin().addReward(modeValue);
        refreshMediaPanel();
        if (hasPendingDownloads() && before != getBmllPlugin().getAccount().getBalance()) {
            dataChanged = true;
            if (!skipPrompt) {
                sendEvent(R.id.kv);
            }
        }
    }

    @Override
    public ArrayList<PluginEntry> createPlugins() {
        ArrayList<PluginEntry> plugins = new ArrayList<>();

        // Each of the three plugins is registered with auto-start off, under the same key it is
        // later looked up by.
        PluginEntry amxEntry = new PluginEntry("amxlk", new AdManagerHandler(this, "amxlk"));
        amxEntry.setAutoStart(false);
        plugins.add(amxEntry);

        UserMakePlugin plugin = new UserMakePlugin(this, "user_make_l");
        // The user_make_l plugin gets its log endpoint set before registration.
        plugin.getConfig().setLogUrl("http://logs.example/log");
        PluginEntry userMakeEntry = new PluginEntry("user_make_l", plugin);
        userMakeEntry.setAutoStart(false);
        plugins.add(userMakeEntry);

        PluginEntry bmllEntry = new PluginEntry("bmll", new BmllPlugin(this, "bmll"));
        bmllEntry.setAutoStart(false);
        plugins.add(bmllEntry);

        return plugins;
    }

    @Override
    public ArrayList<ServiceEntry> createServices() {
        ArrayList<ServiceEntry> services = new ArrayList<>();
        // Registers the two download services by key; getDownloader relies on the "video_download"
        // key.
        services.add(new ServiceEntry("video_download", new VideoDownloadController(this)));
        services.add(new ServiceEntry("m3u8_download", new DownloadController(this)));
        return services;
    }

    @Override
    public void onCreate() {
        // The log level is set before anything else. The base onCreate runs only in the main
        // process, while the SDK init below runs in every process and its failures are printed.
        LogConfig.setLevel(-88);
        if (ProcessUtil.isMainProcess()) {
            super.onCreate();
        }
        try {
            SdkInitializer.init(new SdkParams(BuildKeys.getAppId(), BuildKeys.getAppKey(), BuildKeys.getChannel(), BuildKeys.getVersion()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepare() throws PackageManager.NameNotFoundException {
        super.onPrepare();
        checkForUpdates();
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        registerPackageListener();
        BatteryInfoReader.getInstance(this).start();
        runCacheWarmup();
        runAnalyticsWarmup();
        runSyncWarmup();
        // Clears paused at the end of startup, so R.id.j1 may show the splash ad from then on.
        paused = false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initLibrary() {
        AppConfig appConfig = getAppConfig();
        appConfig.setDebug(false);
        appConfig.setLogEnabled(true);
        appConfig.setRootName("root");
        // The language is built from the locale, for example en-US for English in the United
        // States.
        Locale locale = getResources().getConfiguration().locale;
        appConfig.setAppId("YOUR_APP_ID");
        appConfig.setAppKey("YOUR_APP_KEY");
        appConfig.setLanguage(locale.getLanguage() + "-" + locale.getCountry());
        appConfig.setReady(true);
        // Worker registration, startup hooks and the debug switch share one try, so a failure
        // skips the steps after it and is only printed.
        try {
            WorkScheduler.getInstance(this).register(new StartupWorker());
            StartupHooks.run();
            DebugSettings.setEnabled(false);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        // From here on getDownloadPath no longer returns null.
        initDownloadPaths();
        AdManagerHandler adManager = getAmxPlugin();
        if (adManager != null) {
            String url = adManager.getConfig().getStartUrl();
            // A non-empty start URL from the ad plugin config is applied to the app config; an
            // empty or missing one changes nothing.
            if (!TextUtils.isEmpty(url)) {
                UrlConfigApplier.apply(getAppConfig(), url);
            }
        }
    }

    @Override
    public void onHandleMessage(Message message) {
    }

    @Override
    public void onResult(ItemType itemType, RequestInfo request, Object data) {
    }

    @Override
    public UserMakePlugin getUserMakePlugin() {
        return (UserMakePlugin) getPlugin("user_make_l");
    }

    public void deleteDownload(DownloadItem download) {
        // Delete, pause, cancel, retry and request each send an explicit intent to a service in
        // this package, keyed by the item's id.
        Intent intent = new Intent("com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_DELETE");
        intent.putExtra("download_item_id", download.getItemId());
        intent.setPackage(getPackageName());
        startService(intent);
    }

    @Override
    public ComponentFactory createComponent() {
        components = new ComponentFactory(this);
        return components;
    }

    @Override
    public AppConfig getAppConfig() {
        return components.getAppConfig();
    }

    @Override
    public CacheDirectories getCacheDirectories() {
        return components.getCacheDirectories();
    }

    @Override
    public AppOptions getAppOptions() {
        return components.getAppOptions();
    }

    @Override
    public StartupState getStartupState() {
        return components.getStartupState();
    }

    @Override
    public void attachApplication(android.app.Application app) {
        super.attachApplication(app);
        // Session setup runs on its own thread after the base attach.
        new SessionInitThread(this, app).start();
    }

    public void pauseDownload(DownloadItem download) {
        Intent intent = new Intent("com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_PAUSE");
        intent.putExtra("download_item_id", download.getItemId());
        intent.setPackage(getPackageName());
        startService(intent);
    }

    @Override
    public void onItemChanged(ItemInfo info) {
    }

    public final void requestDownload(long itemId, DownloadSource source) {
        Intent intent = new Intent("com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_REQUEST");
        intent.setPackage(getPackageName());
        intent.putExtra("download_item_id", itemId);
        intent.putExtra("download_item_buss_id", source);
        startService(intent);
    }

    public final void requestDownloadFor(VideoItem target, DownloadSource source) {
        requestDownload(target.getId(), source);
    }

    public void cancelDownload(DownloadItem download) {
        Intent intent = new Intent("com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_CANCEL");
        intent.putExtra("download_item_id", download.getItemId());
        intent.setPackage(getPackageName());
        startService(intent);
    }

    @Override
    public void onTaskEvent(TaskEvent eventInfo) {
    }

    public void retryDownload(DownloadItem download) {
        DownloadSource source = download.getSource();
        if (source != null) {
            // Resets the source's state to 0 before asking the service to retry; a missing source
            // is skipped.
            source.setState(0);
        }
        Intent intent = new Intent("com.bckd.add.vi.ACTION_SERVICE_VIDEO_DOWNLOAD_RETRY");
        intent.putExtra("download_item_id", download.getItemId());
        intent.setPackage(getPackageName());
        startService(intent);
    }

    // What the home screen asks of the Application.
    public final SiteStore siteStore = new SiteStore();
    /**
     * Read and written only through its getter and setter; nothing here clears it on its own.
     */
    public boolean subscribePending;

    public SiteStore getSiteStore() {
        return siteStore;
    }

    /** The settings of the home screen's functions (the drawer's extra item). */
    public FeatureConfig getFeatureConfig() {
        return AdSlot.FUNC_OFFER.getConfig();
    }

    /** The full version has the whole home list and three guide pages. */
    public boolean isFullVersion() {
        return getPrefs().isFullVersion();
    }

    /** Whether the home screen's bottom bar and download button show. */
    public boolean isPanelEnabled() {
        return getPrefs().isPanelEnabled();
    }

    /** Set when the subscription offer should show on the home screen's next resume. */
    public boolean isSubscribePending() {
        return subscribePending;
    }

    public void setSubscribePending(boolean pending) {
        subscribePending = pending;
    }

    /** The offer screen is not shown on the first run. */
    public boolean shouldSkipOffer() {
        return isFirstRun();
    }

    /** The home screen is up: its sites load, and its list refreshes (R.id.js) once they are in. */
    public void onHomeCreated() {
        // The list refresh is sent only when the result's status is 0; other statuses send
        // nothing.
        new SiteTask(this, "", "", null, (type, info, data) -> {
            if (type.getStatus() == 0) {
                sendEmpty(R.id.js);
            }
        }).start();
    }
}
