package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory list of the m3u8 downloads (sessions), read by state.
 */
public class M3u8DownloadList {
    /**
     * Go through the synchronized methods so that reads and writes share one lock.
     */
    public final List<DownloadItem> items = new ArrayList<>();

    public synchronized void add(DownloadItem item) {
        items.add(item);
    }

    public synchronized void remove(DownloadItem item) {
        // Removes the first item that equals this one.
        items.remove(item);
    }

    /** The download the intents know by this id (a session's hash), or null. */
    public synchronized DownloadItem find(long itemId) {
        for (DownloadItem item : items) {
            if (item.getItemId() == itemId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns a new list, so callers can iterate it without holding the lock.
     */
    public synchronized List<DownloadItem> getByState(int state) {
        List<DownloadItem> result = new ArrayList<>();
        for (DownloadItem item : items) {
            if (item.getState() == state) {
                result.add(item);
            }
        }
        return result;
    }
}
