package app.core;

import java.util.ArrayList;
import java.util.List;

/** The rows a TypedListAdapter shows; setItems replaces them in place. */
public class ItemList {
    public final List<ItemModel> items = new ArrayList<>();

    /**
     * The same list object is kept, so anyone holding items sees the new rows.
     */
    public void setItems(List<? extends ItemModel> list) {
        items.clear();
        items.addAll(list);
    }
}
