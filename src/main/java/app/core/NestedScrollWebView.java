/*
 * Lets a WebView hand vertical drags and flings to a nested-scrolling parent before the page
 * handles them. The two touch handlers track the active pointer and start a drag once movement
 * passes the touch slop. Each move is offered first to the parent through dispatchNestedPreScroll,
 * and the rest through dispatchNestedScroll; nestedOffsetY sums how far the parent moved the view,
 * so velocity is measured in steady coordinates. On release, a fast gesture is offered as a fling
 * and a slow one springs back, while every event still reaches the WebView's own onTouchEvent.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.VelocityTrackerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ScrollerCompat;

/**
 * WebView that takes part in nested scrolling with its parent.
 */
public class NestedScrollWebView extends BaseWebView implements NestedScrollingChild {
    /**
     * Y of the active pointer at the last handled event, adjusted for parent shifts; each delta is
     * measured from it.
     */
    public int lastMotionY;
    public boolean isBeingDragged = false;
    /**
     * Pointer id the drag follows; -1 (INVALID_POINTER_ID) means none.
     */
    public int activePointerId = -1;
    /**
     * Sum of the window offsets the parent applied during this gesture; reset on ACTION_DOWN.
     */
    public int nestedOffsetY;
    public int touchSlop;
    public int minimumFlingVelocity;
    public int maximumFlingVelocity;

    public VelocityTracker velocityTracker;

    /**
     * Out-arrays for the helper, index 0 for x and 1 for y; only index 1 is read.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];
    public ScrollerCompat scroller;

    public NestedScrollingChildHelper childHelper;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        initScroller();
        // The helper must exist before setNestedScrollingEnabled, which this class overrides to
        // call it.
        this.childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }


    public final void stopDragging() {
        isBeingDragged = false;
        recycleVelocityTracker();
        stopNestedScroll();
    }

    public final void initScroller() {
        scroller = ScrollerCompat.create(getContext(), null);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Clears old history so a new gesture's velocity ignores the previous one;
     * ensureVelocityTracker keeps any history.
     */
    public final void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * Returns the tracker to the system pool; the null field makes the next use obtain a new one.
     */
    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Vertical content range, used as the upper bound for spring-back and for fling checks.
     */
    public int getScrollRange() {
        return computeVerticalScrollRange();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        /*
         * Shortcut the most recurring case: the user is in the dragging state
         * and is moving the finger. We want to intercept this motion.
         */
        if ((action == MotionEvent.ACTION_MOVE) && isBeingDragged) {
            return true;
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE: {
                /*
                 * The active pointer id can be -1 here if all fingers are up.
                 */
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    break;
                }

                final int pointerIndex = event.findPointerIndex(activePointerId);

                if (pointerIndex == -1) {
                    Log.e("NestedWebView", "Invalid pointerId=" + activePointerId + " in onInterceptTouchEvent");
                    break;
                }

                final int y = (int) event.getY(pointerIndex);

                final int yDiff = Math.abs(y - lastMotionY);

                // getNestedScrollAxes always returns 0, so the axis test always passes and only
                // the slop decides: with a slop of 8, a move from y 100 to 110 (diff 10) starts a
                // drag.
                if ((yDiff > touchSlop) && ((getNestedScrollAxes() & SCROLL_AXIS_VERTICAL) == 0)) {
                    isBeingDragged = true;
                    lastMotionY = y;
                    ensureVelocityTracker();
                    velocityTracker.addMovement(event);
                    nestedOffsetY = 0;
                    final ViewParent parent = getParent();

                    if (parent != null) {
                        // Once dragging, the parent is asked not to take over the rest of the
                        // gesture.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                break;
            }

            case MotionEvent.ACTION_DOWN: {
                /*
                 * Remember where the motion event started.
                 */
                lastMotionY = (int) event.getY();
                activePointerId = event.getPointerId(0);
                initVelocityTracker();
                velocityTracker.addMovement(event);
                // Updating the scroller first means a touch during a running fling counts as a
                // drag and is intercepted at once.
                scroller.computeScrollOffset();
                isBeingDragged = !scroller.isFinished();
                startNestedScroll(SCROLL_AXIS_VERTICAL);

                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                /* Release the drag */
                isBeingDragged = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                recycleVelocityTracker();

                // Springs back into the range from 0 to the scroll range; a redraw is posted only
                // if a bounce started.
                if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }

                stopNestedScroll();
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                break;
        }

        /*
         * The only time we want to intercept motion events is if we are in the
         * drag mode.
         */
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureVelocityTracker();
        // The offset copy feeds the velocity tracker, so the original event reaches the WebView
        // unchanged; the copy is recycled at the end.
        MotionEvent vtev = MotionEvent.obtain(event);
        final int actionMasked = MotionEventCompat.getActionMasked(event);

        if (actionMasked == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }

        vtev.offsetLocation(0, nestedOffsetY);

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                isBeingDragged = !scroller.isFinished();

                if (isBeingDragged) {
                    final ViewParent parent = getParent();

                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                // A new touch stops any running fling.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                lastMotionY = (int) event.getY();
                activePointerId = event.getPointerId(0);
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            }

            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = event.findPointerIndex(activePointerId);

                if (activePointerIndex == -1) {
                    Log.e("NestedWebView", "Invalid pointerId=" + activePointerId + " in onTouchEvent");
                    break;
                }

                final int y = (int) event.getY(activePointerIndex);
                // Positive when the finger moves up. Example: last 500 and now 480 gives 20; if
                // the parent consumes 12 in pre-scroll, 8 is left.
                int deltaY = lastMotionY - y;

                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    vtev.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }

                if (!isBeingDragged && Math.abs(deltaY) > touchSlop) {
                    final ViewParent parent = getParent();

                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }

                    isBeingDragged = true;

                    if (deltaY > 0) {
                        // The slop is taken off once so the content does not jump: a deltaY of 20
                        // with a slop of 8 becomes 12.
                        deltaY -= touchSlop;
                    } else {
                        deltaY += touchSlop;
                    }
                }

                if (isBeingDragged) {
                    // Scroll to follow the motion event
                    lastMotionY = y - scrollOffset[1];
                    final int oldY = getScrollY();
                    // Both reads come back to back, so scrolledDeltaY is 0 and all of deltaY is
                    // offered to the parent as unconsumed; the page itself moves through
                    // super.onTouchEvent.
                    final int scrolledDeltaY = getScrollY() - oldY;
                    final int unconsumedY = deltaY - scrolledDeltaY;

                    if (dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumedY, scrollOffset)) {
                        lastMotionY -= scrollOffset[1];
                        vtev.offsetLocation(0, scrollOffset[1]);
                        nestedOffsetY += scrollOffset[1];
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity is in pixels per second, capped at the maximum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);

                    int initialVelocity = (int) VelocityTrackerCompat.getYVelocity(velocityTracker, activePointerId);

                    if (Math.abs(initialVelocity) > minimumFlingVelocity) {
                        // Negated because a finger moving up gives negative velocity while the
                        // content scrolls toward larger Y.
                        flingWithNestedDispatch(-initialVelocity);
                    } else if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                        ViewCompat.postInvalidateOnAnimation(this);
                    }

                }

                activePointerId = MotionEvent.INVALID_POINTER_ID;
                stopDragging();
                break;

            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged && (getChildCount() > 0)) {
                    if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                        ViewCompat.postInvalidateOnAnimation(this);
                    }
                }

                activePointerId = MotionEvent.INVALID_POINTER_ID;
                stopDragging();

                break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(event);

                // A newly pressed pointer takes over the drag.
                lastMotionY = (int) event.getY(index);
                activePointerId = event.getPointerId(index);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                // Re-reads the y of whichever pointer is active after the switch.
                lastMotionY = (int) event.getY(event.findPointerIndex(activePointerId));
                break;
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(vtev);
        }

        vtev.recycle();
        // The WebView still scrolls and handles taps itself; this class only wraps nested dispatch
        // around that.
        return super.onTouchEvent(event);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public int getNestedScrollAxes() {
        return 0;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    public final void onSecondaryPointerUp(MotionEvent event) {
        // Extracts the index of the lifted pointer from the action bits.
        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = event.getPointerId(pointerIndex);

        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;

            lastMotionY = (int) event.getY(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);

            // Samples from the lifted pointer would skew the velocity, so the history is cleared.
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    public void flingScroll(int velocityY) {
        if (getChildCount() > 0) {
            // Max Y is the child height minus the inner height, at least 0, with overscroll up to
            // half the height: a child of 3000 and an inner height of 1000 give max 2000 and
            // overscroll 500.
            int height = getHeight() - getPaddingBottom() - getPaddingTop();
            int bottom = getChildAt(0).getHeight();

            scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, 0, Math.max(0, bottom - height), 0, height / 2);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public final void flingWithNestedDispatch(int velocityY) {
        final int scrollY = getScrollY();
        // No fling at the top going up or at the bottom going down: scrollY 0 with velocity -3000
        // gives false.
        final boolean canFling = (scrollY > 0 || velocityY > 0) && (scrollY < getScrollRange() || velocityY < 0);

        // The parent gets the pre-fling first. If it consumes it, nothing else happens; otherwise
        // the parent is told whether this view will fling.
        if (!dispatchNestedPreFling(0, velocityY)) {
            dispatchNestedFling(0, velocityY, canFling);

            if (canFling) {
                flingScroll(velocityY);
            }
        }
    }

}
