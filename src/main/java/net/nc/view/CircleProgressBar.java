/*
 * Draws a rounded rectangle whose progress-coloured fill is cut away by an arc or wedge, over a
 * rounded background in a second colour. onSizeChanged sizes the rectangles and drops the bitmaps,
 * and onDraw lazily rebuilds three offscreen bitmaps. Each frame paints the arc into one bitmap
 * and the fill into another, merges them with DST_OUT into the third, and then draws the
 * background and the merged bitmap. One Paint is shared, so each step sets the colour or mode it
 * needs.
 */
package net.nc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import com.vividapplab.browser.plus.R;

import app.core.DensityUtils;
import app.core.StyleableIds;

public class CircleProgressBar extends View {
    /**
     * 画笔对象，这样就不用每次onDraw都创建
     */
    public Paint paint;

    public int progressColor;
    public int backgroundColor;
    public int strokeWidth = 5;
    /**
     * Sweep angle of the arc in degrees, measured clockwise from the top.
     */
    public int progress = 0;
    public Paint.Style style;

    public int cornerRadius;

    public RectF layerRect;
    public RectF destRect;
    public RectF arcRect;

    public PorterDuff.Mode xferMode = PorterDuff.Mode.DST_OUT;
    public Xfermode xfermode;

    public Bitmap fillBitmap;
    public Bitmap cutoutBitmap;
    public Bitmap compositeBitmap;

    public Canvas fillCanvas;
    public Canvas cutoutCanvas;
    public Canvas compositeCanvas;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.CircleProgressBar);
        strokeWidth = ta.getInteger(R.styleable.CircleProgressBar_cpb_strokeWidth, strokeWidth);
        progressColor = ta.getColor(R.styleable.CircleProgressBar_cpb_progressColor, Color.parseColor("#ee683fc6"));
        backgroundColor = ta.getColor(R.styleable.CircleProgressBar_cpb_backgroundColor, Color.parseColor("#000000"));
        progress = ta.getInt(R.styleable.CircleProgressBar_cpb_progress, progress);
        // Attribute value 0, which is also the default, picks STROKE and draws an open arc; any
        // other value picks FILL and draws a wedge through the centre.
        style = ta.getInt(R.styleable.CircleProgressBar_cpb_style, 0) == 0 ? Paint.Style.STROKE : Paint.Style.FILL;

        cornerRadius = DensityUtils.dpToPx(10f);
        ta.recycle();

        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(progressColor);
        paint.setAntiAlias(true);// 抗锯齿
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);

        xfermode = new PorterDuffXfermode(xferMode);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Both start offsets use the width: a 100 by 80 view gets arcRect (-100, -100, 200, 160),
        // an oval centred at (50, 30) that extends past every edge of the view.
        int startPoint = -getWidth();

        layerRect = new RectF(0, 0, getWidth(), getHeight());
        destRect = new RectF(0, 0, getWidth(), getHeight());
        arcRect = new RectF(startPoint, startPoint, getWidth() * 2, getHeight() * 2);
        // The bitmaps take the new size on the next draw.
        fillBitmap = null;
        cutoutBitmap = null;
        compositeBitmap = null;
    }


    public final void fillRoundRect(Canvas canvas, RectF rect) {
        paint.setColor(progressColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    public final void drawBackgroundRect(Canvas canvas, RectF rect) {
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    public final void drawProgressArc(Canvas canvas) {
        // With progress 90, the sweep runs clockwise from 270, the top, to the right side;
        // useCenter is true only in FILL style.
        canvas.drawArc(arcRect, 270, progress, style == Paint.Style.FILL, paint);
    }

    // Cuts the arc bitmap out of the filled rounded rect
    public final void composite(Canvas canvas) {
        canvas.drawBitmap(fillBitmap, null, destRect, paint);
        // DST_OUT keeps the fill only where the arc bitmap is transparent, so every arc pixel is
        // removed. The mode is cleared afterwards so that later draws with this paint behave
        // normally.
        paint.setXfermode(xfermode);
        canvas.drawBitmap(cutoutBitmap, null, layerRect, paint);
        paint.setXfermode(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int layer = canvas.saveLayer(layerRect, paint, Canvas.ALL_SAVE_FLAG);

        // Bitmaps are sized from the view on the first draw after a size change and reused,
        // cleared, on every later draw.
        if (fillBitmap == null) {
            fillBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            fillCanvas = new Canvas(fillBitmap);
        }
        if (cutoutBitmap == null) {
            cutoutBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            cutoutCanvas = new Canvas(cutoutBitmap);
        }
        if (compositeBitmap == null) {
            compositeBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            compositeCanvas = new Canvas(compositeBitmap);
        }

        // The bitmaps persist between frames, so without clearing, the previous arc and fill would
        // remain in them.
        fillBitmap.eraseColor(Color.TRANSPARENT);
        cutoutBitmap.eraseColor(Color.TRANSPARENT);
        compositeBitmap.eraseColor(Color.TRANSPARENT);
        drawProgressArc(cutoutCanvas);
        fillRoundRect(fillCanvas, destRect);
        composite(compositeCanvas);

        drawBackgroundRect(canvas, destRect);

        // The background step left the paint in backgroundColor; restoring progressColor here also
        // leaves it set for the arc on the next frame.
        paint.setColor(progressColor);
        canvas.drawBitmap(compositeBitmap, null, destRect, paint);

        canvas.restoreToCount(layer);
    }

    public void setProgress(int progress) {
        // Values below 45 are raised to 45, so setProgress(10) draws a 45-degree sweep; the XML
        // progress attribute is not clamped.
        if (progress < 45) {
            progress = 45;
        }

        this.progress = progress;
        postInvalidate();
    }
}
