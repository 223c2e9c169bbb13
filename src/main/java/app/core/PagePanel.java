package app.core;

import android.view.View;

/** A panel of the home page (the roulette and movie boxes): marked dirty, it is built again. */
public interface PagePanel {
    /**
     * Passing true marks the panel to be built again.
     */
    void setDirty(boolean dirty);

    View getView();
}
