package app.core;

/** Start-up work off the main thread: hands this run's ids to the app's services. */
public class StartupWorker implements Runnable {
    @Override
    public void run() {
        BaseApplication app = BaseApplication.getInstance();
        if (app instanceof MainActivity2) {
            ((MainActivity2) app).configureServices();
        }
    }
}
