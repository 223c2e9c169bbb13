package app.core;

import android.app.Application;

/** Hands the ids of the session to the app's services (MainActivity2.configureServices) off the main thread. */
public class SessionInitThread extends Thread {
    public final MainActivity2 app;
    public final Application session;

    public SessionInitThread(MainActivity2 app, Application session) {
        super("session-init");
        this.app = app;
        this.session = session;
    }

    @Override
    public void run() {
        // configureServices runs on this thread, not the main thread, so it must not touch views.
        app.configureServices();
    }
}
