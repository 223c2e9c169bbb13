/*
 * Adapts a list-style BaseAdapter to a view pager, where each page's key object is the page view
 * itself.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Bridge to use a getView() interface to create a ViewPagerAdapter.
 */
public class AdapterPagerBridge extends ViewPagerAdapterBase {

    public BaseAdapter adapter;

    public AdapterPagerBridge(BaseAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        return this.adapter.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passes null as convertView, so the adapter is never offered a view to recycle and must
        // build a new one for each page.
        View view = this.adapter.getView(position, null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the added view as the page's key.
        return view == object;
    }

}
