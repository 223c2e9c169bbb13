/*
 * Layout that follows a horizontal finger drag on a separate touch view. On ACTION_DOWN it records
 * the finger's screen x; each move sets this layout's translation to the distance moved to the
 * right. When the finger lifts, settle animates the layout either off to the right, then calls the
 * listener, or back to 0.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Slide-to-unlock layer of the charging screen: a horizontal drag on the touch view moves the content
 * with the finger; let go past a third of the width it slides out and tells the listener, else it
 * springs back.
 */
public class SlideUnlockLayout extends FrameLayout {

    public interface OnSlideFinishListener {
        void onSlideFinish();
    }

    public OnSlideFinishListener listener;
    /**
     * The screen x at touch down, in raw coordinates, which stay fixed while the layout's
     * translation changes.
     */
    public float downX;
    public boolean dragging;

    public SlideUnlockLayout(Context context) {
        super(context);
    }

    public void setOnSlidingFinishListener(OnSlideFinishListener listener) {
        this.listener = listener;
    }

    public void setTouchView(View touchView) {
        // Every touch on the given view is routed to onSlideTouch; the view's own touch handling
        // is replaced.
        touchView.setOnTouchListener((v, event) -> onSlideTouch(event));
    }

    public boolean onSlideTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                dragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Clamped at 0, so dragging left never moves the layout past its starting
                    // place.
                    setTranslationX(Math.max(0f, event.getRawX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // Only a lift past a third of the width unlocks; a cancel always springs back. For
                // a width of 900, lifting 350 px to the right of the down point unlocks, while 250
                // px springs back.
                boolean unlock = event.getActionMasked() == MotionEvent.ACTION_UP
                        && event.getRawX() - downX > getWidth() / 3f;
                settle(unlock);
                return true;
            default:
                return false;
        }
    }

    public void settle(boolean unlock) {
        // Animates for 200 ms from wherever the drag left the layout, to the full width when
        // unlocking or to 0 otherwise.
        ValueAnimator animator = ValueAnimator.ofFloat(getTranslationX(), unlock ? getWidth() : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setTranslationX((Float) a.getAnimatedValue()));
        if (unlock) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    // Called only after the slide-out has finished, and only when a listener is
                    // set.
                    if (listener != null) {
                        listener.onSlideFinish();
                    }
                }
            });
        }
        animator.start();
    }
}
