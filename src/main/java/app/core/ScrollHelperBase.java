/*
 * Adapts AutoScrollHelper by making its three target hooks final and forwarding them to scrollBy,
 * canScrollVertically and canScrollHorizontally. Subclasses implement those three for their own
 * scrolling view.
 */
package app.core;

import android.view.View;

import androidx.core.widget.AutoScrollHelper;

/** The served auto-scroll helper, with the target's scroll calls under these names. */
public abstract class ScrollHelperBase extends AutoScrollHelper {

    public ScrollHelperBase(View target) {
        super(target);
    }

    public abstract void scrollBy(int deltaX, int deltaY);

    /**
     * As in AutoScrollHelper, a negative direction means up (or left) and a positive one means
     * down (or right).
     */
    public abstract boolean canScrollVertically(int direction);

    public abstract boolean canScrollHorizontally(int direction);

    @Override
    public final void scrollTargetBy(int deltaX, int deltaY) {
        scrollBy(deltaX, deltaY);
    }

    @Override
    public final boolean canTargetScrollVertically(int direction) {
        return canScrollVertically(direction);
    }

    @Override
    public final boolean canTargetScrollHorizontally(int direction) {
        return canScrollHorizontally(direction);
    }
}
