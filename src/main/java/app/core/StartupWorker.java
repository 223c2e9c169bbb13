package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Start-up work: once the Application's start-up (which registers the plugins) is done on the main
 * thread, hands this run's ids to the app's services.
 */
public class StartupWorker implements Runnable {
    @Override
    public void run() {
        final BaseApplication app = BaseApplication.getInstance();
        if (app instanceof MainActivity2) {
            // Posted to the main looper, so configureServices runs on the main thread after the
            // work already queued there. Nothing happens unless the Application is a
            // MainActivity2.
            new Handler(Looper.getMainLooper()).post(((MainActivity2) app)::configureServices);
        }
    }
}
