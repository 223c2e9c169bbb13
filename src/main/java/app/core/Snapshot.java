/*
 * Immutable holder of one timestamp, fixed when it is constructed.
 */
package app.core;

/** A time-stamped state. */
public class Snapshot {
    public final long timestamp;

    public Snapshot(long timestamp) {
        this.timestamp = timestamp;
    }
}
