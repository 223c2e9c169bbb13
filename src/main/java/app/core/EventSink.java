package app.core;

import android.os.Bundle;

/** Records an event with its timing and delivery options. */
public interface EventSink {
    /**
     * Implementations get the delay and every delivery option together in one call.
     */
    void record(String tag, String action, long delay, Bundle extras, boolean cancelable, boolean sticky,
                boolean persistent, String channel);
}
