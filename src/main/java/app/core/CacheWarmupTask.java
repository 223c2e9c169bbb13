package app.core;

/** At start-up, prepares the download cache folder off the main thread. */
public class CacheWarmupTask {
    public final MainActivity2 app;
    public final AdManagerHandler adManager;

    public CacheWarmupTask(MainActivity2 app, AdManagerHandler adManager) {
        this.app = app;
        this.adManager = adManager;
    }

    public void execute() {
        // A named background thread, so start-up never waits on getCacheDir; any exception is only
        // printed.
        new Thread(() -> {
            try {
                app.getRequestQueue().getCacheDir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "cache-warmup").start();
    }
}
