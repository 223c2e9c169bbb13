package app.core;

/** Runs the throttled refresh (BaseApplication.refreshIfDue) off the main thread. */
public class RefreshTask {
    public final MainActivity2 app;

    public RefreshTask(MainActivity2 app) {
        this.app = app;
    }

    public void execute() {
        // Each call starts a new thread; calls are not merged here.
        new Thread(() -> app.refreshIfDue(false), "refresh").start();
    }
}
