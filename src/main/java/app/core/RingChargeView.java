/*
 * Draws a circular charge indicator from its fields on each onDraw: a filled disc, an outline
 * ring, a clockwise arc from the top for progress, and the percentage text in the centre. Every
 * setter stores its value and calls invalidate, so the view redraws with the new value.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Battery ring of the charging screen: a disc in the unfinished colour, a ring whose finished arc
 * shows progress out of max, and the percentage in the middle.
 */
public class RingChargeView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public int max = 100;
    public int progress;
    public int textColor;
    /**
     * Measured in pixels, since Paint.setTextSize takes pixels.
     */
    public float textSize = 28f;
    public int finishedColor;
    public int unfinishedColor;
    public int ringColor;
    /**
     * Stroke width in pixels, used for both the outline ring and the progress arc.
     */
    public float ringSize = 4f;

    public RingChargeView(Context context) {
        super(context);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Kept between 0 and max. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setTextSize(float size) {
        this.textSize = size;
        invalidate();
    }

    public void setFinishedColor(int color) {
        this.finishedColor = color;
        invalidate();
    }

    public void setUnfinishedColor(int color) {
        this.unfinishedColor = color;
        invalidate();
    }

    public void setRingColor(int color) {
        this.ringColor = color;
        invalidate();
    }

    public void setRingSize(float size) {
        this.ringSize = size;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringSize / 2f;
        // Insetting by half the stroke keeps the stroke, which is centred on the oval's edge,
        // inside the view. With ringSize 4 the oval runs from 2 to width minus 2.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(unfinishedColor);
        canvas.drawOval(oval, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringSize);
        paint.setColor(ringColor);
        canvas.drawOval(oval, paint);
        paint.setColor(finishedColor);
        // The arc starts at -90 degrees, the top, and sweeps clockwise. Progress 25 of max 100
        // gives 360*25/100 = 90 degrees, a quarter ring. The max == 0 case avoids dividing by
        // zero.
        canvas.drawArc(oval, -90f, max == 0 ? 0f : 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Moving the baseline by half of descent plus ascent centres the text's glyph box
        // vertically, rather than its baseline.
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(progress + "%", getWidth() / 2f, baseline, paint);
    }
}
