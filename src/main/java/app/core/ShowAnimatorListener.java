/*
 * Animator listener that makes the given view visible when the animation starts, so a view that
 * was hidden shows from the first frame of its fade-in.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Makes a view visible as its fade-in starts. */
public class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final View view;

    public ShowAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
