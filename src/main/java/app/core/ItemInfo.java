package app.core;

/** An item that TypedItemCache keeps by its id. */
public interface ItemInfo {
    /**
     * Must not change while the item is cached, since TypedItemCache keys the item by it.
     */
    long getId();
}
