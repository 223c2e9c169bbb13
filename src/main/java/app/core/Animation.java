package app.core;

import java.util.List;

/** A keyframe animation: keyframes of type K that give values of type A. */
public final class Animation<K, A> {
    public final List<K> keyframes;

    /**
     * The list is kept as passed, so later changes by the caller show here.
     */
    public Animation(List<K> keyframes) {
        this.keyframes = keyframes;
    }
}
