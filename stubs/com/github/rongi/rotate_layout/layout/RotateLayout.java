// Stand-in for com.github.rongi:rotate-layout (not served by the registries here): a FrameLayout that
// rotates its one child by a multiple of 90 degrees, swapping width and height for 90 and 270.
package com.github.rongi.rotate_layout.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class RotateLayout extends FrameLayout {
    private int angle;

    public RotateLayout(Context context) {
        this(context, null);
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        // The angle attribute from layout XML is ignored here, unlike the library, which reads it;
        // only setAngle changes the angle.
        super(context, attrs);
        setWillNotDraw(false);
    }

    public int getAngle() {
        return angle;
    }

    /** Normalised to 0, 90, 180 or 270. */
    public void setAngle(int angle) {
        int normalized = ((Math.round(angle / 90f) * 90) % 360 + 360) % 360;
        if (this.angle != normalized) {
            this.angle = normalized;
            requestLayout();
            invalidate();
        }
    }

    private boolean swapped() {
        return angle == 90 || angle == 270;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null || !swapped()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(child, heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(resolveSize(child.getMeasuredHeight(), widthMeasureSpec),
                resolveSize(child.getMeasuredWidth(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null || !swapped()) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int width = right - left;
        int height = bottom - top;
        // The child is laid out with the sides swapped, centred on this layout's centre.
        int childLeft = (width - child.getMeasuredWidth()) / 2;
        int childTop = (height - child.getMeasuredHeight()) / 2;
        child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(angle, getWidth() / 2f, getHeight() / 2f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (angle == 0) {
            return super.dispatchTouchEvent(event);
        }
        // Touches are turned back by the same angle so they reach the child where it is drawn.
        MotionEvent rotated = MotionEvent.obtain(event);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setRotate(-angle, getWidth() / 2f, getHeight() / 2f);
        rotated.transform(matrix);
        boolean handled = super.dispatchTouchEvent(rotated);
        rotated.recycle();
        return handled;
    }
}
