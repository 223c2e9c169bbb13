package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * In-memory list of the direct downloads, read by state (5 downloading, 6 paused, 4 finished).
 */
public class DownloadList implements TabStore {
    public final List<DownloadItem> items = new ArrayList<>();

    public synchronized void add(DownloadItem item) {
        items.add(item);
    }

    public synchronized void remove(DownloadItem item) {
        items.remove(item);
    }

    public synchronized List<DownloadItem> getAll() {
        // A copy, so callers can iterate while other threads add or remove.
        return new ArrayList<>(items);
    }

    /**
     * A new list each call; a state no item has gives an empty one.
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

    /** Replaces the list with the groups loaded from the records (state -> items). */
    public synchronized void update(Map<Integer, ? extends Collection<? extends DownloadItem>> groups) {
        // Cleared first, so items of a state missing from the map are dropped.
        items.clear();
        for (Collection<? extends DownloadItem> group : groups.values()) {
            // Order follows the map's iteration, not the state numbers.
            items.addAll(group);
        }
    }
}
