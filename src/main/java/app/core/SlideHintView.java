/*
 * TextView that draws its white text through a horizontal gradient and shifts that gradient with a
 * repeating animator, so a bright band sweeps across the text. onSizeChanged builds the gradient
 * for the current width and sets it as the paint's shader; until then the update listener does
 * nothing.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The "Slide To Unlock" hint: its text with a light band sweeping across, running between
 * resumeAnimation and pauseAnimation; release stops it for good.
 */
public class SlideHintView extends TextView {
    /**
     * Runs from 0 to 1 over 2 seconds and repeats without end until it is paused or cancelled.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public final Matrix matrix = new Matrix();
    public LinearGradient gradient;

    public SlideHintView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(18f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            if (gradient != null) {
                // The shift runs from minus the width to plus the width. For a width of 300, value
                // 0 puts the bright center at -150 (off the left edge), 0.5 puts it at 150, and 1
                // puts it at 450 (off the right edge).
                matrix.setTranslate((2 * (Float) a.getAnimatedValue() - 1) * getWidth(), 0);
                gradient.setLocalMatrix(matrix);
                invalidate();
            }
        });
    }

    public void setHintText(String text) {
        setText(text);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change so it spans the new width: translucent at both ends and
        // opaque white in the middle; CLAMP repeats the edge color beyond the ends.
        gradient = new LinearGradient(0, 0, w, 0, new int[]{0x88FFFFFF, Color.WHITE, 0x88FFFFFF}, null, Shader.TileMode.CLAMP);
        getPaint().setShader(gradient);
    }

    public boolean isAnimating() {
        return animator.isStarted() && !animator.isPaused();
    }

    public void resumeAnimation() {
        // The first call starts the animator, and later calls continue from where pauseAnimation
        // stopped it.
        if (!animator.isStarted()) {
            animator.start();
        } else {
            animator.resume();
        }
    }

    public void pauseAnimation() {
        animator.pause();
    }

    public void release() {
        animator.cancel();
        animator.removeAllUpdateListeners();
    }
}
