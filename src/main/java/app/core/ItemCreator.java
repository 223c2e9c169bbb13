package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Makes and binds the rows of one view type of a MultiTypeAdapter. */
public interface ItemCreator {
    /**
     * Called with the adapter's view type for the row being created.
     */
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int type);

    void bindViewHolder(RecyclerView.ViewHolder holder, ItemModel model);

    /** How many of the grid's columns a row takes. */
    int getSpanSize(int spanCount);
}
