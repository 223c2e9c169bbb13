package app.core;

import java.util.Map;

/** A MultiTypeAdapter that shows the rows of an ItemList as they are now. */
public class TypedListAdapter extends MultiTypeAdapter {
    public TypedListAdapter(Map<Integer, ? extends ItemCreator> delegates, ItemList itemList) {
        // The null items are replaced by the list on the next line.
        super(delegates, null);
        // Uses the ItemList's own list object, so later changes to it are seen.
        this.items = itemList.items;
    }
}
