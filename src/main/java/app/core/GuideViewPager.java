package app.core;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/** The first-run guide's pager. */
public class GuideViewPager extends ViewPager {
    public GuideViewPager(Context context) {
        super(context);
    }

    /** Leaving the guide stops a page scroll that is still running. */
    public void pause() {
        // endFakeDrag throws IllegalStateException when no fake drag is running, hence the check.
        if (isFakeDragging()) {
            endFakeDrag();
        }
    }
}
