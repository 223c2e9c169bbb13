/*
 * Holds the transfer's file records in one list, and adds and lookups take the store's lock.
 * Lookups are linear scans in insertion order. A lookup by group id collects every match; a lookup
 * by the item's own id or by URL returns the first match, or null.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory list of the files the download controller transfers (segments and direct files),
 * found by their group id (findAllById), their own id or their URL.
 */
public class DownloadItemStore {
    public final List<PlaylistItem> items = new ArrayList<>();

    public synchronized void add(PlaylistItem item) {
        items.add(item);
    }

    /**
     * Returns a fresh list, so callers can change it without touching the store; an unknown group
     * gives an empty list.
     */
    public synchronized List<PlaylistItem> findAllById(long groupId) {
        List<PlaylistItem> result = new ArrayList<>();
        for (PlaylistItem item : items) {
            if (item.getItemId() == groupId) {
                result.add(item);
            }
        }
        return result;
    }

    public synchronized PlaylistItem findById(long id) {
        for (PlaylistItem item : items) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    public synchronized PlaylistItem findByUrl(String url) {
        for (PlaylistItem item : items) {
            if (item.getUrl().equals(url)) {
                return item;
            }
        }
        return null;
    }

    public synchronized void deleteByUrl(String url) {
        // Removes only the first item with that URL, and nothing when no URL matches.
        items.remove(findByUrl(url));
    }

    /**
     * Writes straight to the item without taking the store's lock; the list itself does not
     * change.
     */
    public void updateState(PlaylistItem item, int state) {
        item.setState(state);
    }

    public void updateDownloadedSize(PlaylistItem item, long bytes) {
        item.setDownloadedSize(bytes);
    }
}
