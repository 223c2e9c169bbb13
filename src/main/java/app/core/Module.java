package app.core;

import android.os.Message;

/**
 * A plugin or service of the Application, kept in its ModuleStore by name. A module that starts
 * with the store also listens on the message bus, ahead of the other listeners.
 */
public abstract class Module implements MessageListener {
    public final BaseApplication app;
    public final String name;

    /**
     * Name is null when the one-argument constructor is used; the store keys modules by the name
     * given at registration.
     */
    public Module(BaseApplication app, String name) {
        this.app = app;
        this.name = name;
    }

    public Module(BaseApplication app) {
        this(app, null);
    }

    public String getName() {
        return name;
    }

    /** Called by BaseApplication.refreshIfDue at most every 15 minutes. */
    public void onRefresh() {
    }

    /**
     * By default bus messages are ignored; override to act on them.
     */
    @Override
    public void handleMessage(Message msg) {
    }
}
