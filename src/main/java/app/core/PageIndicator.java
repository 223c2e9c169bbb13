/*
 * Draws a centred row of evenly spaced dots, one for each page of the attached ViewPager's
 * adapter. setViewPager adds a page-change listener that redraws and forwards onPageSelected to
 * the listener set by setOnPageChangeListener. Colours and sizes are read on every draw, so the
 * setters only need to invalidate.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A row of dots, one a page of a ViewPager; the current page's dot has the selected colour. */
public class PageIndicator extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int selectedColour;
    public int unselectedColour;
    public ViewPager viewPager;
    public ViewPager.OnPageChangeListener listener;

    public PageIndicator(Context context) {
        super(context);
    }

    public void setSelectedColour(int colour) {
        selectedColour = colour;
        invalidate();
    }

    public void setUnselectedColour(int colour) {
        unselectedColour = colour;
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // A listener is added each time this is called. Only onPageSelected is passed on to the
        // external listener.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        });
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16dp converted to pixels, so 32px at density 2. Width takes the parent's size when it
        // gives one; height is capped at this value under AT_MOST.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a pager with an adapter is attached.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // The radius is a quarter of the height, so each dot's diameter is half the height.
        float radius = getHeight() / 4f;
        // The centre-to-centre step is two diameters, so the gap between dots equals one dot.
        float step = radius * 4;
        // This centres the row. With width 200, height 32 and 3 pages: radius 8, step 32, x = (200
        // - 64) / 2 = 68, giving dots at 68, 100 and 132. With 0 pages the loop does not run.
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // The current page is looked up on every draw, so only the invalidate from
            // onPageSelected is needed to move the highlight.
            paint.setColor(i == viewPager.getCurrentItem() ? selectedColour : unselectedColour);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
