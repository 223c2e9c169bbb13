package app.core;

import android.os.Message;

/** Receives the messages of the Application's main-thread bus (BaseApplication.addListener). */
public interface MessageListener {
    /**
     * Called for each message on the main-thread bus.
     */
    void handleMessage(Message msg);
}
