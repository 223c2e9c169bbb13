/*
 * A horizontal row whose children are the tabs; setSelection stores the index and marks only the
 * child at that index as selected.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** A row of filter tabs; one of them is selected. */
public class FilterBar extends LinearLayout {
    public int selection;

    public FilterBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * An index outside 0 to childCount-1 is still stored, but it leaves every tab unselected.
     */
    public void setSelection(int index) {
        selection = index;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == index);
        }
    }
}
