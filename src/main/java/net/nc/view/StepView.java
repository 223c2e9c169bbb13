package net.nc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of numbered step circles joined by a line: steps before the current one are done, the
 * current one is highlighted; done(true) marks every step done.
 */
public class StepView extends View {
    public int stepsNumber;
    public int currentStep;
    public boolean done;
    public int animationDuration;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new count resets the view to the first step and clears done.
     */
    public void setStepsNumber(int stepsNumber) {
        this.stepsNumber = stepsNumber;
        this.currentStep = 0;
        this.done = false;
        invalidate();
    }

    public int getStepsNumber() {
        return stepsNumber;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /** Moves to a step inside the range; animate is accepted for the callers, the move is drawn at once. */
    public void go(int step, boolean animate) {
        // An out-of-range step is ignored and currentStep stays as it was.
        if (step >= 0 && step < stepsNumber) {
            currentStep = step;
            invalidate();
        }
    }

    public void done(boolean done) {
        this.done = done;
        invalidate();
    }

    public boolean isDone() {
        return done;
    }

    public StepState getState() {
        return new StepState();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A zero or negative count draws nothing, which also keeps the divisions below from
        // dividing by zero.
        if (stepsNumber <= 0) {
            return;
        }
        float w = getWidth(), h = getHeight();
        // The radius fits both half the height and a third of each step's width share. For
        // example, w=300, h=40, 5 steps: min(20, 300/15=20) = 20.
        float r = Math.min(h / 2f, w / (stepsNumber * 3f));
        // Centres run from r to w - r, e.g. (300 - 40) / 4 = 65. A single step has no gap and sits
        // at the left edge.
        float gap = stepsNumber > 1 ? (w - 2 * r) / (stepsNumber - 1) : 0;
        paint.setStrokeWidth(r / 4f);
        for (int i = 0; i < stepsNumber; i++) {
            float cx = r + i * gap;
            // The current step counts as reached, so it and the line leading to it take the
            // reached colour.
            boolean reached = done || i <= currentStep;
            paint.setColor(reached ? Color.rgb(0x2E, 0x7D, 0x32) : Color.LTGRAY);
            if (i > 0) {
                // Each line runs from the previous centre to this one.
                canvas.drawLine(cx - gap, h / 2f, cx, h / 2f, paint);
            }
            canvas.drawCircle(cx, h / 2f, r, paint);
        }
    }

    /** Settings that take effect on commit. */
    public class StepState {
        /**
         * Starts from the view's duration at the time of getState; commit writes it back.
         */
        public int duration = animationDuration;

        public StepState animationDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public void commit() {
            animationDuration = duration;
            invalidate();
        }
    }
}
