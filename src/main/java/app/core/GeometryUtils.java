package app.core;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * 核心的工具类
 */
public class GeometryUtils {

    /**
     * Rounds toward negative infinity, while Java's / truncates toward zero. For example,
     * floorDiv(-7, 2) = -4, but -7 / 2 = -3. A b of 0 throws ArithmeticException.
     */
    public static int floorDiv(int a, int b) {//floorDiv方法返回向下取整的商
        int r = a / b;
        // if the signs differ and there is a remainder, round down
        if ((a ^ b) < 0 && (r * b != a)) {
            r--;
        }
        return r;
    }

    /**
     * 与向下取整除法对应的取模，结果的符号与b相同
     */
    public static int floorMod(int a, int b) {
        // For example, floorMod(-7, 3) = -7 - 3 * (-3) = 2.
        return a - b * floorDiv(a, b);
    }

    /**
     * 将x和y截断为int后求floorMod
     */
    public static int floorModFloat(float x, float y) {
        // Both arguments are truncated toward zero first, so floorModFloat(5.9f, 2.5f) computes
        // floorMod(5, 2) = 1. A y strictly between -1 and 1 becomes 0 and throws.
        return floorMod((int) x, (int) y);
    }

    /**
     * 返回一个介于两个int之间的数值
     * @param value 想返回的值
     * @param min 数字范围的最小值
     * @param max 数字范围的最大值
     * @return 返回值的范围在min和max之间
     */
    public static int clamp(int value, int min, int max) {
        // If min > max, the result is always min.
        return Math.max(min, Math.min(max, value));
    }

    /**
     * 返回一个介于两个float之间的数值
     * @param value 想返回的值
     * @param min 数字范围的最小值
     * @param max 数字范围的最大值
     * @return 返回值的范围在min和max之间
     */
    public static float clampFloat(float value, float min, float max) {
        // If min > max, the result is always min. A NaN value passes through as NaN.
        return Math.max(min, Math.min(max, value));
    }

    /**
     * 如果selector在selectorIndex处与current的name匹配，
     * 则将prototype绑定current的name并应用到current，再添加到matches
     * @param selector 带有筛选条件的对象
     * @param selectorIndex 匹配时的位置
     * @param matches 匹配结果列表
     * @param prototype 用于生成结果的对象
     * @param current 要匹配的元素
     * @see Selector
     */
    public static void addMatching(Selector selector, int selectorIndex, List<Selector> matches, Selector prototype, Element current) {
        if (selector.matches(current.getName(), selectorIndex)) {
            // Reassigning prototype changes only this local variable; the caller's reference is
            // untouched.
            prototype = prototype.bind(current.getName());
            matches.add(prototype.apply(current));
        }
    }

    /**
     * 返回inStart和inEnd之间，比例为fraction的float值
     * @param inStart 范围起始值
     * @param inEnd 范围结束值
     * @param fraction float值
     * @return 返回float
     */
    public static float lerpFloat(float inStart, float inEnd, float fraction) {
        // A fraction outside 0..1 extrapolates. For example, lerpFloat(0, 10, 1.5f) = 15.
        return inStart + fraction * (inEnd - inStart);
    }

    /**
     * 返回inStart和inEnd之间，比例为fraction的int值
     * @param inStart 范围起始值
     * @param inEnd 范围结束值
     * @param fraction float值
     * @return int
     */
    public static int lerpInt(int inStart, int inEnd, float fraction) {
        // The cast truncates toward zero. For example, lerpInt(0, 3, 0.5f) = (int) 1.5 = 1, and
        // lerpInt(0, -3, 0.5f) = -1.
        return (int) (inStart + (fraction * (inEnd - inStart)));
    }

    public static double lerpDouble(double outStart, double outEnd, double fraction) {
        return outStart + (fraction * (outEnd - outStart));
    }

    /**
     * 计算value是否在start和end之间
     * @param value 将要判定的值
     * @param start 范围起始值
     * @param end 范围结束值
     * @return 布尔值
     */
    public static boolean inRange(float value, float start, float end) {
        // Both ends are inclusive. The result is false when start > end or when value is NaN.
        return value >= start && value <= end;
    }

    /**
     * 将两个点相加
     * @return 新的点
     */
    public static PointF addPoints(PointF x, PointF y) {
        return new PointF(x.x + y.x, x.y + y.y);
    }

    /**
     * 上一段的终点，用于判断当前段是否为直线
     */
    public static PointF scratchPoint = new PointF();

    /**
     * 将bezierPath转换为Path
     * @param bezierPath 曲线对象
     * @param path 写入的路径
     */
    public static void toPath(BezierPath bezierPath, Path path) {
        // Clears earlier contents, so a reused path ends up holding only this bezierPath.
        path.reset();
        PointF startPoint = bezierPath.getStartPoint();
        path.moveTo(startPoint.x, startPoint.y);//移动到起始点

        // Seeding with the start point lets the first segment's straight-line test compare against
        // the path start.
        scratchPoint.set(startPoint.x, startPoint.y);
        for (int i = 0; i < bezierPath.getSegments().size(); i++) {//按顺序连接每个点
            BezierPoints curve = bezierPath.getSegments().get(i);
            PointF controlPoint1 = curve.getControlPoint1();//控制点
            PointF controlPoint2 = curve.getControlPoint2();//控制点
            PointF endPoint = curve.getEndPoint();//终点
            //控制点1与上一段终点重合、控制点2与终点重合时，此段按直线处理
            if (controlPoint1.equals(scratchPoint) && controlPoint2.equals(endPoint)) {//如果此段为直线
                // PointF.equals compares coordinates exactly, so a control point that is off by
                // any tiny amount produces a cubic instead.
                path.lineTo(endPoint.x, endPoint.y);
            } else {
                path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y);
            }
            // This must run after drawing, so the next segment's first control point is compared
            // with this segment's end.
            scratchPoint.set(endPoint.x, endPoint.y);
        }

        if (bezierPath.isClosed()) {
            // close adds a segment from the last point back to the start point.
            path.close();
        }
    }
}
