package app.core;

import java.util.ArrayList;

/**
 * Values by timestamp. Timestamps are added in increasing order; one not after the last clears
 * the queue first.
 */
public final class TimedQueue<V> {
    public final ArrayList<Long> timestamps = new ArrayList<>();
    public final ArrayList<V> values = new ArrayList<>();

    public synchronized void add(long timestamp, V value) {
        // An equal timestamp also clears, so the stored timestamps always rise strictly.
        if (!timestamps.isEmpty() && timestamp <= timestamps.get(timestamps.size() - 1)) {
            clear();
        }
        timestamps.add(timestamp);
        values.add(value);
    }

    public synchronized void clear() {
        timestamps.clear();
        values.clear();
    }

    /**
     * Returns the value whose timestamp is closest to the given one, or null when empty, and
     * drops it with every older value.
     */
    public synchronized V get(long timestamp) {
        int best = -1;
        long bestDiff = Long.MAX_VALUE;
        for (int i = 0; i < timestamps.size(); i++) {
            long diff = Math.abs(timestamps.get(i) - timestamp);
            // A strict comparison, so on a tie the earlier entry wins.
            if (diff < bestDiff) {
                best = i;
                bestDiff = diff;
            }
        }
        if (best < 0) {
            return null;
        }
        V value = values.get(best);
        // Drops from the head up to and including the match. With 10, 20, 30 stored, get(24)
        // returns 20 and leaves only 30.
        timestamps.subList(0, best + 1).clear();
        values.subList(0, best + 1).clear();
        return value;
    }
}
