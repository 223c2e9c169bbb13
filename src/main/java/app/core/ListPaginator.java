package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** Lays the list out: the divider gaps on the RecyclerView, and its scroll back to the top. */
public class ListPaginator {
    public final DividerHelper dividerHelper;
    public final RecyclerView recyclerView;

    public ListPaginator(DividerHelper dividerHelper, RecyclerView recyclerView) {
        this.dividerHelper = dividerHelper;
        this.recyclerView = recyclerView;
        // Every new paginator adds another decoration; two on one RecyclerView would double the
        // gaps.
        recyclerView.addItemDecoration(dividerHelper);
    }

    public void scrollToTop() {
        // Jumps at once, with no smooth scroll.
        recyclerView.scrollToPosition(0);
    }
}
