/*
 * Gives every list row the same margin on all four sides.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps a small gap around each row of a list. */
public class DividerHelper extends RecyclerView.ItemDecoration {
    public final int gap;

    public DividerHelper(Context context) {
        // 4 dp is converted to pixels once, from the display density at construction.
        gap = DensityUtils.dp2px(context, 4);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring rows each add the gap, so the space between two rows is twice the gap, 8
        // dp.
        outRect.set(gap, gap, gap, gap);
    }
}
