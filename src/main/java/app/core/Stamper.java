/*
 * Declares a timestamp getter, a Snapshot-to-Snapshot step and a Snapshot getter.
 */
package app.core;

public interface Stamper {
    long getTimestamp();

    Snapshot process(Snapshot input);

    Snapshot getSnapshot();
}
