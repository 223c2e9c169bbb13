/*
 * Holds a cubic path as a start point, an ordered list of segments and a closed flag; the
 * constructor keeps the given list itself rather than a copy, and each getter returns those same
 * objects.
 */
package app.core;

import android.graphics.PointF;

import java.util.List;

/** A path of cubic segments from a start point, open or closed. */
public final class BezierPath {
    public final PointF startPoint;
    public final List<BezierPoints> segments;
    public final boolean closed;

    public BezierPath(PointF startPoint, List<BezierPoints> segments, boolean closed) {
        this.startPoint = startPoint;
        this.segments = segments;
        this.closed = closed;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public List<BezierPoints> getSegments() {
        return segments;
    }

    public boolean isClosed() {
        return closed;
    }
}
