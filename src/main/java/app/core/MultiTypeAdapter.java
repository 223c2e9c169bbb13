/*
 * Filters incoming models down to the types that have a creator. Each row's view type is its model
 * type, and holder creation and binding go to that type's ItemCreator.
 */
package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** RecyclerView adapter whose rows come from an ItemTypeFactory, each type made by its ItemCreator. */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Map<Integer, ? extends ItemCreator> creators;
    public final ItemTypeFactory typeFactory;
    public List<ItemModel> items = new ArrayList<>();

    public MultiTypeAdapter(Map<Integer, ? extends ItemCreator> creators, ItemTypeFactory typeFactory) {
        this.creators = creators;
        this.typeFactory = typeFactory;
    }

    /** Rows of a type with no creator are left out. */
    public void setItems(List<ItemModel> models) {
        // A new list is built, so the caller's list is never aliased or changed.
        items = new ArrayList<>();
        for (ItemModel model : models) {
            // Models whose type has no creator are left out, so the creator lookups below never
            // come back null for a shown row. For example, types 1, 2 and 3 with creators only for
            // 1 and 3 give two rows.
            if (creators.containsKey(model.getType())) {
                items.add(model);
            }
        }
        // Redraws the whole list, because rows may have been dropped or reordered.
        notifyDataSetChanged();
    }

    public ItemCreator getCreator(int type) {
        return creators.get(type);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the model type as the view type means RecyclerView recycles holders only within a
        // type, so onCreateViewHolder receives a type that has a creator.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return creators.get(viewType).createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemModel model = items.get(position);
        creators.get(model.getType()).bindViewHolder(holder, model);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
