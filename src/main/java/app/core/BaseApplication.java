/*
 * Base Android Application that runs a fixed startup sequence, owns a main-looper message bus and
 * tracks the app's visible Activities. onCreate, or attachApplication when another Application
 * hosts this one, runs onPreInit, initialize and onPostInit. initialize builds the handler and the
 * component, and the store getters read that component, so those getters need it to have run.
 * Messages from the send helpers reach MessageHandler, which handles a few built-in ids, calls
 * onMessage, then passes the message to registered listeners and onHandleMessage. ActivityTracker
 * keeps the started-Activity count and the resumed Activity in static state, and sends R.id.oa
 * when the first Activity starts.
 */
package app.core;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import com.vividapplab.browser.plus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseApplication<B extends BaseFactory,
        C extends BaseStore,
        D extends BaseCacheHelper,
        E extends BaseModel,
        F extends BaseCache,
        G extends BaseSettings,
        H extends BaseContract> extends Application implements RequestResultListener, ContextProvider {
    /**
     * Built by createComponent during initialize; getConfig, getSettings and getStore dereference
     * it, so calling them before that step throws a NullPointerException.
     */
    public B component;
    public boolean initialized = false;
    /**
     * Epoch milliseconds of the last module refresh, which refreshIfDue compares against its
     * 15-minute window; volatile so a write on one thread is seen by a call on another.
     */
    public volatile long lastClearTime;
    public Context baseContext;
    /**
     * Null until initialize creates it on the main looper; the send and remove helpers check for
     * null and do nothing before then, while addListener and removeListener need it to exist.
     */
    public MessageHandler handler;
    /**
     * onCreate always overwrites it; attachApplication sets it only when it is still null.
     */
    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onConfigChanged();

    }

    public void onConfigChanged() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // An exception from any of the three steps is printed, skips the remaining steps and
        // leaves initialized false, so isBusy keeps returning true.
        try {
            instance = this;
            onPreInit();
            initialize();
            onPostInit();
            initialized = true;
        } catch (Exception e) {
            e.printStackTrace();
            initialized = false;
        }

    }

    public AlarmManager getAlarmManager() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        return alarmManager;
    }

    /**
     * Order matters: the handler and refresh clock come first, then the first-run flag, Activity
     * tracking and the component, then the onPrepare, initLibrary and loadData hooks, and
     * registerModules last because it reads the store from the component. A NameNotFoundException
     * from onPrepare stops the sequence and is caught by the caller.
     */
    public void initialize() throws PackageManager.NameNotFoundException {
        handler = new MessageHandler(getMainLooper());
        lastClearTime = System.currentTimeMillis();
        readFirstRun();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        component = createComponent();
        onPrepare();
        initLibrary();
        loadData();
        getAlarmManager();
        registerModules();

    }

    public final void registerModules() {
        // Each provider is registered under its own name, with plugins before services, in the
        // order getModules builds them.
        ModuleStore store = getStore();
        // A null module list means nothing is registered; the list is built once.
        ArrayList<ModuleProvider> modules = getModules();
        if (modules == null) return;
        for (ModuleProvider item : modules) {
            store.register(item.getName(), item);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public abstract B createComponent();

    /**
     * Adopts another Application's base context, then runs the same startup sequence as onCreate.
     */
    public void attachApplication(Application app) {
        try {
            // ContextWrapper accepts a base context only once, so an instance that already has one
            // throws IllegalStateException here, and the catch turns that into initialized false.
            attachBaseContext(app.getBaseContext());
            if (instance == null) {
                instance = this;
            }
            onPreInit();
            initialize();
            onPostInit();
            initialized = true;
        } catch (Exception e) {
            e.printStackTrace();
            initialized = false;
        }
    }

    public void onPreInit() {

    }

    public void onPostInit() {

    }

    /**
     * Goes through insertListener, so the listener runs after every Module at the head of the
     * list.
     */
    public void addListener(MessageListener listener) {
        handler.insertListener(listener);
    }

    public void removeListener(MessageListener listener) {
        handler.removeListener(listener);
    }

    public void sendMessage(Message msg) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    public void removeMessages(int messageId) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeMessages(messageId);
        }
    }

    public void onPrepare() throws PackageManager.NameNotFoundException {
    }

    public abstract void loadData();

    public void initLibrary() {
        try {
            LibraryInitializer.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class MessageHandler extends Handler {
        /**
         * Copy-on-write, so handleMessage can iterate while other threads add or remove listeners;
         * each change copies the backing array.
         */
        public List<MessageListener> listeners = new CopyOnWriteArrayList<MessageListener>();

        public MessageHandler(Looper looper) {
            super(looper);

        }

        /**
         * Inserts just after the leading run of Module entries, so the newest non-Module listener
         * comes first after them. Example: [M1, M2, L1] plus L2 finds index 2 and gives [M1, M2,
         * L2, L1]; adding Module M3 to [M1, L1] gives [M1, M3, L1].
         */
        public synchronized void insertListener(MessageListener listener) {
            // new listeners go after the leading Module entries
            int i = 0;
            while (i < listeners.size() && listeners.get(i) instanceof Module) {
                i++;
            }
            listeners.add(i, listener);
        }

        public synchronized void removeListener(MessageListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            int msgId = msg.what;
            try {
                // message ids must be defined as resources
                getResources().getResourceEntryName(msgId);
            } catch (Resources.NotFoundException e) {
                // A message id with no resource entry is logged with code 50 and is not dispatched
                // at all.
                AppError error = new AppError(50, "handleMessage: msg id not found in resource,msg_id = " + msgId);
                error.printStackTrace();
                return;
            }
            try {
                // Memory release and WebView cache clearing are handled here; every other id goes
                // to onMessage.
                if (msg.what == ViewIds.msg_release_memory) {
                    handleReleaseMemory(msg);
                } else if (msg.what == ViewIds.msg_mob_action_clear_webview_cache) {
                    clearAppCache(BaseApplication.this);
                } else {
                    onMessage(msg);
                }
                // When arg1 equals msg_mob_message_end, listeners and onHandleMessage are skipped.
                // handleReleaseMemory sets that value, onMessage may set it, and a sender that
                // puts it in arg1 gets the same effect.
                if (msg.arg1 != ViewIds.msg_mob_message_end) {
                    for (MessageListener listener : listeners) {
                        listener.handleMessage(msg);
                    }
                }
                if (msg.arg1 != ViewIds.msg_mob_message_end) {
                    onHandleMessage(msg);
                }
            } catch (Exception e) {
                // An exception at any stage ends processing of this message, so any listeners not
                // yet reached do not see it.
                e.printStackTrace();
            }

        }
    }

    public void handleReleaseMemory(Message msg) {

        // Marks the message as consumed, so listeners and onHandleMessage never see a
        // release-memory message unless an override leaves arg1 alone.
        msg.arg1 = ViewIds.msg_mob_message_end;
    }

    public static void clearAppCache(final BaseApplication context) {
        context.clearWebViewCache();
    }


    public abstract void onMessage(Message msg);

    public abstract void onHandleMessage(Message msg);

    /**
     * Refreshes every registered module at most once per 15 minutes (900000 ms), unless
     * immediately is true, and returns whether it ran. The new time is recorded before the modules
     * refresh, so a second call inside the window is rejected even while this one is still
     * running.
     */
    public boolean refreshIfDue(boolean immediately) {
        boolean result = false;
        final long now = System.currentTimeMillis();
        // Example: with lastClearTime t and now t + 600000, 600000 < 900000, so the call returns
        // false with no side effects; from t + 900000 on it runs.
        if (!immediately && (now - lastClearTime < 15 * 60 * 1000)) {
            return result;
        }
        lastClearTime = now;
        result = true;
        ModuleStore store = getStore();
        for (Map.Entry<String, Module> entry : store.getAll().entrySet()) {
            // Each onRefresh has its own try, so one failing module does not stop the others.
            try {
                entry.getValue().onRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getStartupState().clear();
        try {
            // Posted rather than called directly, so the WebView is created on the main looper
            // wherever this method runs; any failure to post is swallowed.
            Message msg = handler.obtainMessage();
            msg.what = ViewIds.msg_mob_action_clear_webview_cache;
            sendMessage(msg);
        } catch (Exception e) {


        }

        return result;
    }


    public Module getModule(String module) {
        return getStore().find(module);
    }

    public final void clearWebViewCache() {
        // Creates a WebView only to call clearCache; true also removes disk cache files.
        new WebView(this).clearCache(true);
    }

    public String getChannelId() {
        return getAppConfig().getChannelId();
    }

    public abstract C getAppOptions();

    /** The plugins, then the services. */
    public ArrayList<ModuleProvider> getModules() {
        // The plugins are copied into a new list before the services are appended, so the lists
        // returned by the subclass are not modified.
        ArrayList<ModuleProvider> modules = new ArrayList<ModuleProvider>(createPlugins());
        modules.addAll(createServices());
        return modules;
    }

    public abstract ArrayList<? extends ModuleProvider> createPlugins();

    public abstract ArrayList<? extends ModuleProvider> createServices();

    public abstract D getCacheDirectories();

    public abstract F getStartupState();

    public abstract G getAppConfig();

    public AppConfig getConfig() {
        return component.getConfig();
    }

    public AppSettings getSettings() {
        return component.getSettings();
    }

    @Override
    public Context getContext() {
        return baseContext;
    }

    public void setBaseContext(Context baseContext) {
        this.baseContext = baseContext;
    }

    public ModuleStore getStore() {
        return component.getStore();
    }

    public void sendEmpty(int msgId) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessage(msgId);
        }
    }

    public void sendDelayed(Message msg, long delayMills) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendMessageDelayed(msg, delayMills);
        }
    }

    public void sendEmptyDelayed(int msgId, long delayMills) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(msgId, delayMills);
        }
    }


    public PrefsStore prefsStore;

    /**
     * Created lazily on the first call; synchronized so concurrent first calls still share one
     * PrefsStore.
     */
    public synchronized PrefsStore getPrefsStore() {
        if (prefsStore == null) {
            prefsStore = new PrefsStore(this);
        }
        return prefsStore;
    }

    public Module getPlugin(String name) {
        return getModule(name);
    }

    /**
     * The event and message aliases below each forward unchanged to sendEmpty, sendMessage,
     * sendEmptyDelayed or removeMessages, so none of them sends anything before initialize creates
     * the handler.
     */
    public void sendEvent(int msgId) {
        sendEmpty(msgId);
    }

    public void postEvent(int msgId) {
        sendEmpty(msgId);
    }

    public void dispatchAction(int msgId) {
        sendEmpty(msgId);
    }

    public void requestAction(int msgId) {
        sendEmpty(msgId);
    }

    public void sendEmptyMessage(int msgId) {
        sendEmpty(msgId);
    }

    public void postMessage(Message msg) {
        sendMessage(msg);
    }

    public void postDelayedMessage(int msgId, long delayMills) {
        sendEmptyDelayed(msgId, delayMills);
    }

    public void sendMessageDelayed(int msgId, long delayMills) {
        sendEmptyDelayed(msgId, delayMills);
    }

    public void removeMessage(int msgId) {
        removeMessages(msgId);
    }

    public boolean firstRun;

    /** Whether this process is the first start of the app since it was installed. */
    public boolean isFirstRun() {
        return firstRun;
    }

    public final void readFirstRun() {
        // apply writes to disk asynchronously, but the in-memory preferences hold true at once for
        // later reads in this process.
        SharedPreferences prefs = getSharedPreferences("app_start", MODE_PRIVATE);
        // Example: a fresh install has no started key, getBoolean returns the default false and
        // firstRun becomes true; every later start reads true and gets false.
        firstRun = !prefs.getBoolean("started", false);
        prefs.edit().putBoolean("started", true).apply();
    }

    /** Busy while it is still starting: initialize has not finished. */
    public boolean isBusy() {
        return !initialized;
    }

    /** The app's folder name under a storage root (download paths are built on it). */
    public String getStorageDir() {
        return getPackageName();
    }

    public String getAppDirName() {
        return getStorageDir();
    }

    /**
     * Static so getCurrentActivity works without an instance; ActivityTracker sets it on resume
     * and clears it on pause.
     */
    public static Activity currentActivity;

    /** The app's Activity in front (resumed), or null when none is. */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public Activity getTopActivity() {
        return currentActivity;
    }

    /** Whether one of the app's Activities is started. */
    public boolean isForeground() {
        // ActivityTracker raises the count on start and lowers it on stop, so a paused but still
        // started Activity still counts.
        return AppState.getActivityCount() > 0;
    }

    /**
     * Registered in initialize; keeps AppState's started-Activity count and currentActivity in
     * step with the framework's lifecycle callbacks.
     */
    class ActivityTracker implements ActivityLifecycleCallbacks {
        /** A new tracker starts with none of the app's Activities started. */
        ActivityTracker() {
            currentActivity = null;
            AppState.setActivityCount(0);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Counting starts rather than resumes keeps the count above zero when the app switches
            // between its own Activities, because the next one starts before the previous one
            // stops; only a change from zero to one sends R.id.oa.
            AppState.setActivityCount(AppState.getActivityCount() + 1);
            // The app came to the front: the refresh runs if it is due (R.id.oa).
            if (AppState.getActivityCount() == 1) {
                sendEmpty(R.id.oa);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Cleared only when the paused Activity is the recorded one, so a pause of a different
            // Activity leaves the current one in place.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The count relies on every stop matching an earlier start; it is not held at zero.
            AppState.setActivityCount(AppState.getActivityCount() - 1);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

}
