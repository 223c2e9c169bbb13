package app.core;

import androidx.viewpager.widget.PagerAdapter;

/** PagerAdapter that re-reads its pages on refresh. */
public abstract class ViewPagerAdapterBase extends PagerAdapter {
    /**
     * Call this after the page list changes so the pager asks for its pages again.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
