/*
 * Panel that shows items in a four-column grid. initView inflates the layout once and finds the
 * recycler view, then setupGrid builds the adapter, the layout manager, a paginator and a
 * controller. The controller links the adapter, the paginator and one shared data model. Reload
 * messages and load-state changes are routed to the controller or the adapter.
 */
package app.core;

import android.content.Context;
import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vividapplab.browser.plus.R;

import java.util.HashMap;
import java.util.Map;

public class GridPanel extends BaseRecyclerPanel {

    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    public ListController controller;
    public ListPaginator loader;

    public GridPanel(Context context) {
        super(context);
        initView();
    }

    @Override
    public void handleMessage(Message message) {
        // Only this message id triggers a reload; other messages are ignored.
        if (message.what == R.id.jf) {
            controller.reload();
        }
    }

    @Override
    public void onLoadStateChanged(int state) {
        // State 0 refreshes every bound item from the model; any other state is passed to the
        // controller as a dispatch.
        if (state == 0) {
            adapter.notifyDataSetChanged();
        } else {
            controller.dispatch(R.id.jd);
        }
    }

    public final void setupGrid() {
        TypeThreeCreator siteCreator = new TypeThreeCreator();
        GridDataModel dataModel = new GridDataModel();
        Map<Integer, ItemCreator> creators = new HashMap<>();
        // The adapter can only build items of view type 3, so the model must hold no other types.
        creators.put(3, siteCreator);
        adapter = new MultiTypeAdapter(creators, dataModel);

        GridLayoutManager manager = new GridLayoutManager(context, 4);
        // The span lookup is given the same column count of 4 as the manager, so span sizes match
        // the grid width.
        manager.setSpanSizeLookup(new GridSpanLookup(4, adapter));
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new ListItemAnimator());
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off, so an enclosing scroll container moves the grid rather than the
        // grid scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        DividerHelper dividerHelper = new DividerHelper(context);
        loader = new ListPaginator(dividerHelper, recyclerView);

        // The controller shares the same data model instance that the adapter reads from.
        controller = new ListController(adapter, loader, dataModel);
    }

    public final void initView() {
        // If the panel already has children, the layout is already inflated, so a second call does
        // not inflate it again or rebuild the grid.
        if (getChildCount() > 0) return;

        inflateLayout(R.layout.b3);
        recyclerView = findViewById(R.id.om);
        setupGrid();
    }
}
