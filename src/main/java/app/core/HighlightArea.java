package app.core;

import android.graphics.Rect;

/** An area to highlight, given by its bounds. */
public final class HighlightArea {
    public final Rect bounds;

    /**
     * Keeps the given Rect itself, so later changes to that Rect move the area.
     */
    public HighlightArea(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }
}
