package app.core;

import androidx.recyclerview.widget.GridLayoutManager;

/** Each row type's creator decides how many of the grid's columns it fills. */
public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;
    public final MultiTypeAdapter adapter;

    public GridSpanLookup(int spanCount, MultiTypeAdapter adapter) {
        this.spanCount = spanCount;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        ItemCreator creator = adapter.getCreator(adapter.getItemViewType(position));
        // A view type with no creator fills the whole row. A creator asking for more columns than
        // exist is capped at spanCount.
        return creator == null ? spanCount : Math.min(spanCount, creator.getSpanSize(spanCount));
    }
}
