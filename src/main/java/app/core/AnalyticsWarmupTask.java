package app.core;

/** At start-up, reports the start of the app (first or later run) to analytics. */
public class AnalyticsWarmupTask {
    public final MainActivity2 app;
    public final AdManagerHandler adManager;

    public AnalyticsWarmupTask(MainActivity2 app, AdManagerHandler adManager) {
        this.app = app;
        this.adManager = adManager;
    }

    public void execute() {
        // The label is "first_run" only when isFirstRun is true, and "run" otherwise.
        Analytics.logEvent(app, "app", "start", app.isFirstRun() ? "first_run" : "run");
    }
}
