package app.core;

import android.graphics.Path;

/** An animated shape: its path keyframes and an integer property such as opacity. */
public final class AnimationSpec {
    public final AnimatableValue<BezierPath, Path> path;
    public final AnimatableValue<Integer, Integer> intProperty;

    /**
     * Path keyframes give a Path per frame; the integer property maps Integer keyframes to Integer
     * values.
     */
    public AnimationSpec(AnimatableValue<BezierPath, Path> path, AnimatableValue<Integer, Integer> intProperty) {
        this.path = path;
        this.intProperty = intProperty;
    }

    public AnimatableValue<BezierPath, Path> getPath() {
        return path;
    }

    public AnimatableValue<Integer, Integer> getIntProperty() {
        return intProperty;
    }
}
