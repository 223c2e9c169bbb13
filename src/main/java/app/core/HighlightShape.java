package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws the shape that marks a highlighted area. */
public interface HighlightShape {
    /**
     * The paint belongs to the caller; changes made to it carry over into later draws that use it.
     */
    void draw(Canvas canvas, Paint paint, HighlightArea area, int padding);
}
