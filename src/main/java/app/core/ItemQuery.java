/*
 * Read queries over a cache of HistoryItems grouped by item type, where the types come from the
 * app's browser state. Each getter takes the read lock and walks the id lists in idsByType for its
 * chosen types in order. It maps each id through items into a fresh list. getAll then appends the
 * web-page type's items through queryItems, and add stores an item through put.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ItemQuery extends TypedItemCache<HistoryItem> {
    public ItemQuery(BaseApplication app, ChangeListener listener) {
        super(app, listener);
    }

    public List<HistoryItem> getAllItems(){
        // Held for the whole walk and released in finally, even if a lookup throws.
        this.lock.readLock().lock();
        try {
            MainActivity2 app = (MainActivity2) this.source;
            // The capacity of 3 is only a hint; four types are added and the list grows.
            List<ItemType> types = new ArrayList<>(3);
            types.add(app.getBrowserState().getPrimaryType());
            types.add(app.getBrowserState().getGroupIType());
            types.add(app.getBrowserState().getGroupHType());
            types.add(app.getBrowserState().getGroupJType());
            List<HistoryItem> result = new ArrayList<>();
            for (ItemType type : types) {
                List<Long> ids = this.idsByType.get(type);
                // A type with no list or an empty list adds nothing. The result keeps type order,
                // then list order within each type.
                if (ids != null && ids.size() > 0){
                    for (Long id : ids) {
                        result.add(this.items.get(id));
                    }
                }
            }
            // A new list is returned on each call, so callers may extend it, as getAll does.
            return result;
        }
        finally {
            this.lock.readLock().unlock();
        }
    }

    public List<HistoryItem> getPrimaryAndSecondaryItems(){
        this.lock.readLock().lock();
        try {
            MainActivity2 app = (MainActivity2) this.source;
            List<ItemType> types = new ArrayList<>(2);
            types.add(app.getBrowserState().getPrimaryType());
            // Unlike getAllItems, this pairs the primary type with the web-page type.
            types.add(app.getBrowserState().getWebPageType());
            List<HistoryItem> result = new ArrayList<>();
            for (ItemType type : types) {
                List<Long> ids = this.idsByType.get(type);
                if (ids != null && ids.size() > 0){
                    for (Long id : ids) {
                        result.add(this.items.get(id));
                    }
                }
            }
            return result;
        }
        finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * getItemsOfGroupH, getItemsOfGroupI and getItemsOfGroupJ each run the same locked walk over
     * one type, and return an empty list when it has no ids.
     */
    public List<HistoryItem> getItemsOfGroupH(){
        this.lock.readLock().lock();
        try {
            MainActivity2 app = (MainActivity2) this.source;
            List<ItemType> types = new ArrayList<>();
            types.add(app.getBrowserState().getGroupHType());
            List<HistoryItem> result = new ArrayList<>();
            for (ItemType type : types) {
                List<Long> ids = this.idsByType.get(type);
                if (ids != null && ids.size() > 0){
                    for (Long id : ids) {
                        result.add(this.items.get(id));
                    }
                }
            }
            return result;
        }
        finally {
            this.lock.readLock().unlock();
        }
    }

    public List<HistoryItem> getItemsOfGroupI(){
        this.lock.readLock().lock();
        try {
            MainActivity2 app = (MainActivity2) this.source;
            List<ItemType> types = new ArrayList<>();
            types.add(app.getBrowserState().getGroupIType());
            List<HistoryItem> result = new ArrayList<>();
            for (ItemType type : types) {
                List<Long> ids = this.idsByType.get(type);
                if (ids != null && ids.size() > 0){
                    for (Long id : ids) {
                        result.add(this.items.get(id));
                    }
                }
            }
            return result;
        }
        finally {
            this.lock.readLock().unlock();
        }
    }

    public List<HistoryItem> getItemsOfGroupJ(){
        this.lock.readLock().lock();
        try {
            MainActivity2 app = (MainActivity2) this.source;
            List<ItemType> types = new ArrayList<>();
            types.add(app.getBrowserState().getGroupJType());
            List<HistoryItem> result = new ArrayList<>();
            for (ItemType type : types) {
                List<Long> ids = this.idsByType.get(type);
                if (ids != null && ids.size() > 0){
                    for (Long id : ids) {
                        result.add(this.items.get(id));
                    }
                }
            }
            return result;
        }
        finally {
            this.lock.readLock().unlock();
        }
    }

    /** Every item: the groups of getAllItems, then the saved websites (web-page type). */
    public List<HistoryItem> getAll() {
        // The two parts are read in separate steps; getAllItems has already released its read lock
        // before queryItems runs.
        List<HistoryItem> all = getAllItems();
        all.addAll(queryItems(((MainActivity2) this.source).getBrowserState().getWebPageType()));
        return all;
    }

    public void add(ItemType type, HistoryItem item) {
        // Stores through the base class's put under the given type.
        put(type, item);
    }
}
