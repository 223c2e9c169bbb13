/*
 * Sets an asset animation on a view, chooses looping or a single play, then starts it.
 */
package app.core;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/** Plays a named animation (assets/lottie/NAME.json) in a LottieAnimationView. */
public class LottieLoader {

    public static void load(LottieAnimationView view, String name, boolean loop) {
        view.setAnimation("lottie/" + name + ".json");
        // A repeat count of 0 plays the animation once; INFINITE repeats it until it is stopped.
        view.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
        view.playAnimation();
    }
}
