/*
 * Adapts a framework Animator listener to a ViewPropertyAnimatorListener. Each start, end or
 * cancel event from the Animator is passed to the callback with the stored target view rather than
 * the Animator. The owner reference is kept, but no method here reads it.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public class AnimatorListenerBridge extends AnimatorListenerAdapter {

  public final ViewPropertyAnimatorCompat owner;
  public final ViewPropertyAnimatorListener callback;
  public final View target;

  public AnimatorListenerBridge(ViewPropertyAnimatorCompat owner, ViewPropertyAnimatorListener callback, View target) {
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
