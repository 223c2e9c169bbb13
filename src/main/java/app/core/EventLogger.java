package app.core;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Keeps events to write out together; MainActivity2.refreshIfDue flushes them. */
public class EventLogger {
    public final List<String> pending = new ArrayList<>();
    public final String logName;

    public EventLogger() {
        // No context or account; the log name is "app".
        this(null, "app", null);
    }

    /** A logger for the named log (the ad SDK's event reporter uses "GLAS"). */
    public EventLogger(Context context, String logName, String account) {
        this.logName = logName;
    }

    public LogEventBuilder newEvent(byte[] payload) {
        return new LogEventBuilder(this, payload);
    }

    public synchronized void log(String event) {
        // Held until flush; nothing is written here.
        pending.add(event);
    }

    public synchronized void flush() {
        // Writes each at info level under the tag "EventLogger", then empties the list under the
        // same lock, so no event is lost between the two.
        for (String event : pending) {
            Log.i("EventLogger", event);
        }
        pending.clear();
    }
}
