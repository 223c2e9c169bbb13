package app.core;

import android.graphics.PointF;

/**
 * 贝塞尔曲线的两个控制点和一个末端点
 */
public class BezierPoints {

    /**
     * 控制点1
     */
    public final PointF controlPoint1;

    /**
     * 控制点2
     */
    public final PointF controlPoint2;

    /**
     * 终点
     */
    public final PointF endPoint;

    /**
     * 初始化BezierPoints对象
     */
    public BezierPoints() {
        // This constructor allocates its own points, all starting at (0, 0), so the setters can
        // always change them in place.
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.endPoint = new PointF();
    }

    /**
     * 自定义BezierPoints对象
     * @param controlPoint1 控制点1
     * @param controlPoint2 控制点2
     * @param endPoint 终点
     */
    public BezierPoints(PointF controlPoint1,PointF controlPoint2,PointF endPoint) {
        // The given references are stored without copying, so the setters below change the
        // caller's PointF objects, and later changes by the caller show through here.
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.endPoint = endPoint;
    }

    /**
     * 设置控制点1
     * @param x x坐标
     * @param y y坐标
     */
    public void setControlPoint1(float x, float y) {
        // The field is final, so the point keeps its identity and only its coordinates change.
        controlPoint1.set(x, y);
    }

    /**
     * 设置控制点2
     * @param x x坐标
     * @param y y坐标
     */
    public void setControlPoint2(float x, float y) {
        controlPoint2.set(x, y);
    }

    /**
     * 设置终点
     * @param x x坐标
     * @param y y坐标
     */
    public void setEndPoint(float x, float y) {
        endPoint.set(x, y);
    }

    /**
     * 返回控制点1
     * @return PointF控制点1
     */
    public PointF getControlPoint1() {
        return controlPoint1;
    }

    /**
     * 返回控制点2
     * @return PointF控制点2
     */
    public PointF getControlPoint2() {
        return controlPoint2;
    }

    /**
     * 返回终点
     * @return PointF终点
     */
    public PointF getEndPoint() {
        return endPoint;
    }
}
