/*
 * Builds one path animation and one integer animation for each AnimationSpec, all at construction,
 * and keeps the three lists aligned by index, so entry i of each list belongs to shapes.get(i).
 */
package app.core;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathAnimationData {
    public final List<AnimationSpec> shapes;
    public final List<Animation<BezierPath, Path>> pathAnimations;
    public final List<Animation<Integer, Integer>> intAnimations;

    public PathAnimationData(List<AnimationSpec> shapes) {
        this.shapes = shapes;
        pathAnimations = new ArrayList<>(shapes.size());
        intAnimations = new ArrayList<>(shapes.size());

        // The constructor fills both animation lists in shape order, so an empty shapes list
        // leaves them empty. The constructor stores the shapes list by reference, so later
        // additions to it get no matching animations.
        for (int i = 0; i < shapes.size(); i++) {
            pathAnimations.add(shapes.get(i).getPath().createAnimation());
            intAnimations.add(shapes.get(i).getIntProperty().createAnimation());
        }
    }

    public List<Animation<BezierPath, Path>> getPathAnimations() {
        return pathAnimations;
    }

    public List<AnimationSpec> getShapes() {
        return shapes;
    }

    public List<Animation<Integer, Integer>> getIntAnimations() {
        return intAnimations;
    }

}
