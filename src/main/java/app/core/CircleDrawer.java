/*
 * Draws the highlight as a circle centred in the area's bounds, with a radius of half the width by
 * integer division (101 gives 50).
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class CircleDrawer
implements HighlightShape {
    @Override
    public void draw(Canvas canvas, Paint paint, HighlightArea area, int padding) {
        Rect rect = area.getBounds();
        canvas.drawCircle(area.getBounds().centerX(), area.getBounds().centerY(), rect.width() / 2, paint);
    }
}
