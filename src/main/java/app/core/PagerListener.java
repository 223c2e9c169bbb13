package app.core;

import androidx.viewpager.widget.ViewPager;

/** Updates the guide's Next button when the page changes. */
public class PagerListener extends ViewPager.SimpleOnPageChangeListener {
    public final PagerFragment fragment;

    public PagerListener(PagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Every page change, by swipe or from code, refreshes the Next button.
        fragment.updateNextButton();
    }
}
