package app.core;

import java.util.Collection;
import java.util.Map;

/** Download lists by state that take a new grouping at once (DownloadList). */
public interface TabStore {
    /**
     * Keyed by state; the whole grouping is given in one call.
     */
    void update(Map<Integer, ? extends Collection<? extends DownloadItem>> groups);
}
