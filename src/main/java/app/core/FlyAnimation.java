/*
 * Moves a temporary ImageView for 500 ms from one view's window position to another's inside the
 * activity's content frame, then removes it; nothing happens if the activity or either view is
 * null.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** An icon flies from one view to another over the activity's content, then goes away. */
public class FlyAnimation {
    public static void play(Activity activity, View from, View to, int drawableRes) {
        if (activity == null || from == null || to == null) {
            return;
        }
        final ViewGroup root = activity.findViewById(android.R.id.content);
        // Window coordinates minus the content root's give offsets from the root's top-left, where
        // the icon sits; a source at (100, 300) with the root at (0, 80) gives a start offset of
        // (100, 220).
        int[] start = new int[2], end = new int[2], origin = new int[2];
        from.getLocationInWindow(start);
        to.getLocationInWindow(end);
        root.getLocationInWindow(origin);
        final ImageView icon = new ImageView(activity);
        icon.setImageResource(drawableRes);
        // The icon is a square as tall as the source view, or 48 px when the source has no height
        // yet.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(from.getHeight() > 0 ? from.getHeight() : 48, from.getHeight() > 0 ? from.getHeight() : 48);
        root.addView(icon, lp);
        TranslateAnimation anim = new TranslateAnimation(start[0] - origin[0], end[0] - origin[0], start[1] - origin[1], end[1] - origin[1]);
        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted, so the view leaves the hierarchy after the current animation
                // callback returns, not during it.
                root.post(() -> root.removeView(icon));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        icon.startAnimation(anim);
    }
}
