package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Forwards start, end and cancel to the callback, passing the stored target view instead of the
 * Animator.
 */
public class AnimatorListenerBridge extends AnimatorListenerAdapter {

  public final AnimatorCompat owner;
  public final AnimatorViewListener callback;
  public final View target;

  public AnimatorListenerBridge(AnimatorCompat owner, AnimatorViewListener callback, View target) {
    this.owner = owner;
    this.callback = callback;
    this.target = target;
  }

  @Override
  public void onAnimationCancel(Animator anim) {
    callback.onAnimationCancel(target);
  }

  @Override
  public void onAnimationEnd(Animator anim) {
    callback.onAnimationEnd(target);
  }

  @Override
  public void onAnimationStart(Animator anim) {
    callback.onAnimationStart(target);
  }
}
