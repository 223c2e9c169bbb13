package app.core;

/** Media load events: their listeners, and the dispatcher that sends them. */
public final class MediaEvents {
    /**
     * No instances; it only groups the types.
     */
    private MediaEvents() {
    }

    /** Told of media load events. */
    public interface Listener {
    }

    /** Sends media load events to the listeners. */
    public static final class Dispatcher {
    }
}
