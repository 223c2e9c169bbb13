package app.core;

import java.util.ArrayList;
import java.util.List;

/** The rows of the action card's grid: the sites alone. */
public class GridDataModel extends ItemTypeFactory {
    @Override
    public List<ItemModel> build() {
        List<ItemModel> items = new ArrayList<>();
        // This cast requires the Application to be a MainActivity2.
        addSites(items, (MainActivity2) BaseApplication.getInstance());
        return items;
    }
}
