package app.core;

import com.airbnb.lottie.LottieAnimationView;

/** Sets a Lottie animation from the assets by name (assets/lottie/NAME.json), as LottieLoader finds them. */
public class LottieHelper {
    /**
     * Only sets the animation, e.g. "loading" becomes "lottie/loading.json"; it does not play it.
     */
    public static void load(LottieAnimationView view, String name) {
        view.setAnimation("lottie/" + name + ".json");
    }
}
