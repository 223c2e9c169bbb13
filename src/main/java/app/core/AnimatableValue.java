package app.core;

import java.util.List;

/** Keyframes of an animated property; each createAnimation starts a new animation of them. */
public final class AnimatableValue<K, A> {
    public final List<K> keyframes;

    public AnimatableValue(List<K> keyframes) {
        this.keyframes = keyframes;
    }

    public Animation<K, A> createAnimation() {
        // Each call gives a new Animation that shares this keyframe list rather than a copy.
        return new Animation<>(keyframes);
    }
}
