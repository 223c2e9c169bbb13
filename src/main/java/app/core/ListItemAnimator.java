package app.core;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Row animations of the home list: changed rows are redrawn in place, with no cross-fade. */
public class ListItemAnimator extends DefaultItemAnimator {
    public ListItemAnimator() {
        // Changed rows rebind in the same holder instead of fading between two.
        setSupportsChangeAnimations(false);
    }
}
