package app.core;

import com.vividapplab.browser.plus.R;

/**
 * Fills a MultiTypeAdapter from its ItemTypeFactory: load builds the rows and shows the top,
 * refresh(R.id.jd) and dispatch rebuild them in place.
 */
public class ListController {
    public final MultiTypeAdapter adapter;
    public final ListPaginator paginator;
    public final ItemTypeFactory typeFactory;

    public ListController(MultiTypeAdapter adapter, ListPaginator paginator, ItemTypeFactory typeFactory) {
        this.adapter = adapter;
        this.paginator = paginator;
        this.typeFactory = typeFactory;
    }

    /**
     * Rebuilds the rows, then jumps back to the first row.
     */
    public void load() {
        adapter.setItems(typeFactory.build());
        paginator.scrollToTop();
    }

    public void reload() {
        load();
    }

    /**
     * Any id other than R.id.jd is ignored; this rebuild keeps the scroll position.
     */
    public void refresh(int what) {
        if (what == R.id.jd) {
            adapter.setItems(typeFactory.build());
        }
    }

    /**
     * Same as refresh.
     */
    public void dispatch(int what) {
        refresh(what);
    }
}
