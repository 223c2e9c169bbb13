/*
 * Caches items of one kind in a single id-keyed map and keeps, for each ItemType, an ordered list
 * of ids that point into it, all guarded by one non-fair read/write lock. The write paths take the
 * write lock, change the lists and map, release the lock, and only then call notifyChanged, so the
 * listener never runs while the lock is held. When an id is already cached, the stored instance is
 * kept: onItemReplaced sees the old and new items, then mergeItem may fold the new data into the
 * old one.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class TypedItemCache<T extends ItemInfo> implements Cache {
    /**
     * Ordered id lists per type; an id appears at most once in a list because every insert checks
     * contains first.
     */
    public Map<ItemType, ArrayList<Long>> idsByType;
    /**
     * Keyed by id alone, so the same id listed under two types shares one cached instance.
     */
    public Map<Long, T> items;
    public ChangeListener listener;
    public BaseApplication source;
    public final ReadWriteLock lock = new ReentrantReadWriteLock(false);

    public TypedItemCache(BaseApplication baseApplication, ChangeListener changeListener) {
        this.source = baseApplication;
        this.idsByType = new HashMap();
        this.items = new HashMap();
        this.listener = changeListener;
    }

    public void putAll(ItemType itemType, List<T> list) {
        if (itemType == null) {
            throw new IllegalArgumentException("type can not null.");
        }
        this.lock.writeLock().lock();
        List<T> changed = new ArrayList<T>();
        try {
            // Creates and registers an empty list for a type seen for the first time, which is why
            // this runs under the write lock.
            ArrayList<Long> idList = getIdList(itemType);
            for (T itemInfo : list) {
                long id = itemInfo.getId();
                if (!idList.contains(id)) {
                    idList.add(Long.valueOf(id));
                }
                T cached = this.items.get(id);
                // The cached item (null when absent) first, then the new one.
                onItemReplaced(itemType, cached, itemInfo);
                if (cached != null) {
                    // The cached instance stays in place; subclasses may update it in mergeItem.
                    mergeItem(itemType, this.items, itemInfo, cached);
                    // A list holding one id twice gives two entries here (the new item, then the
                    // cached one after merging), so the listener is called twice.
                    changed.add(cached);
                } else {
                    this.items.put(Long.valueOf(id), itemInfo);
                    changed.add(itemInfo);
                }
            }
        } finally {
            this.lock.writeLock().unlock();
        }
        // Notifications run after unlock; the list collected above carries the results out of the
        // locked block.
        for (T changedItem : changed) {
            notifyChanged(changedItem);
        }
    }

    public void remove(ItemType itemType, T itemInfo) {
        if (itemType == null || itemInfo == null) {
            throw new IllegalArgumentException("type == null or itemInfo == null, type: " + itemType + " itemInfo: " + itemInfo);
        }
        this.lock.writeLock().lock();
        try {
            // Boxing picks remove(Object), so the id value is removed rather than the element at
            // that position. Only the type's list changes; the item stays in items and getItem
            // still returns it.
            this.getIdList(itemType).remove(Long.valueOf(itemInfo.getId()));
        } finally {
            this.lock.writeLock().unlock();
        }
        this.notifyChanged(itemInfo);
    }

    /**
     * Callers must hold the write lock, since a missing type is added to idsByType.
     */
    public ArrayList<Long> getIdList(ItemType itemType) {
        ArrayList<Long> idList = this.idsByType.get(itemType);
        if (idList != null) {
            return idList;
        }
        ArrayList<Long> newList = new ArrayList<Long>();
        this.idsByType.put(itemType, newList);
        return newList;
    }

    /**
     * Takes no lock itself; removeType calls it while holding the write lock. Ids come back in
     * list order.
     */
    public ArrayList<T> getItems(ItemType itemType) {
        List<Long> idList = this.getIdList(itemType);
        ArrayList<T> result = new ArrayList<T>();
        Iterator<Long> iterator = idList.iterator();
        while (iterator.hasNext()) {
            result.add(this.items.get(iterator.next().longValue()));
        }
        return result;
    }

    public ArrayList<T> queryItems(ItemType itemType) {
        if (itemType == null) {
            throw new IllegalArgumentException("type can not null.");
        }
        this.lock.readLock().lock();
        try {
            ArrayList<T> result = new ArrayList<T>();
            // Reads the map directly instead of calling getIdList, so nothing is inserted and the
            // read lock is enough; an unknown type gives an empty list.
            List<Long> list = this.idsByType.get(itemType);
            if (list != null && list.size() > 0) {
                Iterator<Long> iterator = list.iterator();
                while (iterator.hasNext()) {
                    result.add(this.items.get(iterator.next().longValue()));
                }
            }
            return result;
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Takes no lock; clear is the locked entry point.
     */
    public void clearAll() {
        this.idsByType.clear();
        this.items.clear();
    }

    public void put(ItemType itemType, T item) {
        this.putAt(itemType, null, item);
    }

    public void putAt(ItemType itemType, Integer index, T item) {
        T stored = null;
        if (itemType == null) {
            throw new IllegalArgumentException("type can not null.");
        }
        this.lock.writeLock().lock();
        try {
            ArrayList<Long> idList = this.getIdList(itemType);
            long id = item.getId();
            if (!idList.contains(id)) {
                if (index != null) {
                    // The index applies only to a new id: with list [5, 7], an item with id 9 at
                    // index 0 gives [9, 5, 7], while id 7 keeps its place. An index above the list
                    // size throws IndexOutOfBoundsException.
                    idList.add(index.intValue(), Long.valueOf(id));
                } else {
                    idList.add(Long.valueOf(id));
                }
            }
            T cached = this.items.get(id);
            this.onItemReplaced(itemType, cached, item);
            if (cached != null) {
                this.mergeItem(itemType, this.items, item, cached);
                stored = cached;
            } else {
                this.items.put(id, item);
                stored = item;
            }
        } finally {
            this.lock.writeLock().unlock();
        }
        // stored is always set once the try block finishes normally, so this check only guards the
        // listener call.
        if (stored != null) {
            this.notifyChanged(stored);
        }
    }

    public void removeType(ItemType itemType) {
        if (itemType == null) {
            throw new IllegalArgumentException("type can not null.");
        }
        this.lock.writeLock().lock();
        List<T> removed;
        try {
            // The items are collected before the list is cleared so they can still be notified;
            // the map entries themselves stay.
            ArrayList<T> items = this.getItems(itemType);
            this.getIdList(itemType).clear();
            removed = new ArrayList<T>(items);
        } finally {
            this.lock.writeLock().unlock();
        }
        for (T itemInfo : removed) {
            this.notifyChanged(itemInfo);
        }
    }

    public T getItem(long id) {
        this.lock.readLock().lock();
        try {
            return this.items.get(id);
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public void notifyChanged(T item) {
        // Listener exceptions are printed and swallowed, so one failing call does not stop the
        // notification loops in the callers.
        try {
            if (this.listener != null && item != null) {
                this.listener.onItemChanged(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clear() {
        this.lock.writeLock().lock();
        try {
            this.clearAll();
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    // Hook for subclasses; callers ignore the returned value.
    public T mergeItem(ItemType itemType, Map<Long, T> itemsById, T latest, T cached) {
        return cached;
    }

    /**
     * Hook run under the write lock before merging or inserting; pre is null for a new id.
     */
    public void onItemReplaced(ItemType itemType, T pre, T latest) {}
}
