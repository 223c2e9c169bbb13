package app.core;

/** An ItemModel row that its binder reads as a ListEntry. */
public class TypedItem extends ItemModel implements ListEntry {
    /**
     * type picks the row's binder; data is what it reads.
     */
    public TypedItem(int type, Object data) {
        super(type, data);
    }
}
