package app.core;

/** Told about each item a TypedItemCache adds, replaces or removes. */
public interface ChangeListener {
    /**
     * One call for each changed item; info describes that item.
     */
    void onItemChanged(ItemInfo info);
}
