package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the home list from the app's state: the header ad (2), the site grid (3), the first
 * sites ad (6), the expandable action card (5), the second sites ad (8), the videos (4) and the
 * roulette and movie boxes (10). Ad rows show only once their ad is ready.
 */
public class ItemTypeFactory {
    public final ItemState actionState = new ItemState();

    public List<ItemModel> build() {
        // The application must be a MainActivity2, or this cast throws ClassCastException.
        MainActivity2 app = (MainActivity2) BaseApplication.getInstance();
        PageState pageState = app.getPageState();
        List<ItemModel> items = new ArrayList<>();
        addAd(items, 2, pageState.getHeader());
        addSites(items, app);
        addAd(items, 6, pageState.getVideoSites());
        // The action card is always present, and its one ItemState is reused across builds, so the
        // expanded state survives a rebuild.
        items.add(new ItemModel(5, actionState));
        addAd(items, 8, pageState.getVideoSites2());
        for (HistoryItem video : app.getSearchIndex().getAll()) {
            items.add(new ItemModel(4, video));
        }
        // Both boxes use view type 10, so one creator draws them both.
        addAd(items, 10, pageState.getRouletteBox());
        addAd(items, 10, pageState.getMovieBox());
        return items;
    }

    public final void addSites(List<ItemModel> items, MainActivity2 app) {
        for (SiteInfo site : app.getSiteStore().getSites()) {
            items.add(new ItemModel(3, site));
        }
    }

    public static void addAd(List<ItemModel> items, int type, AdItem item) {
        // A ready ad without a view is skipped too, so every ad row has a view to show.
        if (item != null && item.isReady() && item.getView() != null) {
            items.add(new ItemModel(type, item));
        }
    }
}
