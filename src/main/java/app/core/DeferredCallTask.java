/*
 * Captures the arguments of one sink.record call so that the call can run later, on whatever
 * thread or queue executes this Runnable. The constructor stores the nine values and run() replays
 * them unchanged, so running the task twice records twice.
 */
package app.core;

import android.os.Bundle;

public final class DeferredCallTask implements Runnable {

    @Override
    public final void run() {
        sink.record(tag, action, delay, extras, cancelable, sticky, persistent, channel);
    }

    public final EventSink sink;
    public final String tag;
    public final String action;
    public final long delay;
    public final Bundle extras;
    public final boolean cancelable;
    public final boolean sticky;
    public final boolean persistent;
    public final String channel;

    public DeferredCallTask(EventSink sink,
                            String tag,
                            String action,
                            long delay,
                            Bundle extras,
                            boolean cancelable,
                            boolean sticky,
                            boolean persistent,
                            String channel) {
        this.sink = sink;
        this.tag = tag;
        this.action = action;
        this.delay = delay;
        // The Bundle is stored by reference, so any changes the caller makes to it before run()
        // are what record receives.
        this.extras = extras;
        this.cancelable = cancelable;
        this.sticky = sticky;
        this.persistent = persistent;
        this.channel = channel;
    }
}
