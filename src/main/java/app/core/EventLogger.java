package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Keeps events to write out together; MainActivity2.refreshIfDue flushes them. */
public class EventLogger {
    public final List<String> pending = new ArrayList<>();

    public synchronized void log(String event) {
        pending.add(event);
    }

    public synchronized void flush() {
        for (String event : pending) {
            Log.i("EventLogger", event);
        }
        pending.clear();
    }
}
