/*
 * Robolectric tests that pin the app's drawing, geometry and widget helpers to known numbers. They
 * cover floor arithmetic and interpolation, turning a Bézier shape into an android Path, and
 * selector matching. They also cover animation spec unpacking, circle highlights, sun rise and set
 * times, action bar layout params, list scrolling, spinner click forwarding, animator listener
 * bridging, comma merging and switch-map tables. Each test builds its inputs inline, and the tests
 * share only the Application.
 */
package app.core;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.view.ViewPropertyAnimatorListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersDrawingTest {
    /**
     * Robolectric's application context, used as the Context for every view and adapter created
     * here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void geometryPathsSelectorsAndHighlight() {
        // Floor division rounds toward negative infinity: -7/3 is -2.33, so floorDiv gives -3
        // where Java's / gives -2, and floorMod gives -7 - 3*(-3) = 2, a non-negative remainder.
        assertEquals(-3, GeometryUtils.floorDiv(-7, 3));
        assertEquals(2, GeometryUtils.floorMod(-7, 3));
        // 9 is above the upper bound 5, so clamp returns 5; lerp at t = 0.25 from 0 to 10 gives
        // 0.25 * 10 = 2.5, checked with zero tolerance.
        assertEquals(5, GeometryUtils.clamp(9, 0, 5));
        assertEquals(2.5f, GeometryUtils.lerpFloat(0, 10, 0.25f), 0f);
        BezierPoints line = new BezierPoints(new PointF(0, 0), new PointF(10, 0), new PointF(10, 0));
        BezierPoints curve = new BezierPoints(new PointF(10, 20), new PointF(0, 20), new PointF(0, 10));
        BezierPath shape = new BezierPath(new PointF(0, 0), Arrays.asList(line, curve), true);
        Path path = new Path();
        // The test checks only that the bounds of the Path built by toPath reach x = 10 within
        // 0.01 and pass y = 9.9, so it is loose about where the curve's control points land.
        GeometryUtils.toPath(shape, path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(10f, bounds.right, 0.01f);
        assertTrue(bounds.bottom > 9.9f);

        // The lambda gives the element the key "layer"; "*" matches it and adds one Selector
        // holding that key and the same element object, while "other" adds nothing, so found ends
        // with one entry.
        Element layer = () -> "layer";
        List<Selector> found = new ArrayList<>();
        GeometryUtils.addMatching(new Selector("*"), 0, found, new Selector(), layer);
        GeometryUtils.addMatching(new Selector("other"), 0, found, new Selector(), layer);
        assertEquals(1, found.size());
        assertEquals(Collections.singletonList("layer"), found.get(0).keys);
        assertSame(layer, found.get(0).element);

        // Both specs share one shape and the int keyframes [0, 255], and PathAnimationData is
        // expected to keep one path animation per spec and hand back those keyframes unchanged.
        AnimationSpec spec = new AnimationSpec(new AnimatableValue<>(Collections.singletonList(shape)),
                new AnimatableValue<>(Arrays.asList(0, 255)));
        PathAnimationData data = new PathAnimationData(Arrays.asList(spec, spec));
        assertEquals(2, data.getPathAnimations().size());
        assertSame(shape, data.getPathAnimations().get(1).keyframes.get(0));
        assertEquals(Arrays.asList(0, 255), data.getIntAnimations().get(0).keyframes);

        // An anonymous Canvas captures the single drawCircle call. The rect (10,20)-(50,60) has
        // its centre at (30,40) and is 40 wide, and the expected radius 20 is half that width, so
        // the final argument 4 is not added here.
        float[] circle = new float[3];
        new CircleDrawer().draw(new Canvas() {
            @Override public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circle[0] = cx;
                circle[1] = cy;
                circle[2] = radius;
            }
        }, new Paint(), new HighlightArea(new Rect(10, 20, 50, 60)), 4);
        assertArrayEquals(new float[] {30, 40, 20}, circle, 0f);
    }

    @Test
    public void sunTimesForAnEquinoxAtTheEquatorAndPolarDays() {
        SunTimesCalculator sun = SunTimesCalculator.getInstance();
        long noon = 1584705600000L; // 2020-03-20 12:00 UTC
        // compute writes its results into fields of the shared instance, so each call overwrites
        // the last one's sunriseTime, sunsetTime and polarState, and each read must follow the
        // call it belongs to.
        sun.compute(noon, 0, 0);
        long day = 86_400_000L;
        // A time modulo one day in milliseconds is the UTC time of day, and dividing by 60,000
        // turns it into minutes; at the equator on the equinox, sunrise must fall between 05:30
        // and 06:00 and sunset between 18:15 and 18:45.
        long dawnMinutes = (sun.sunriseTime % day) / 60_000, duskMinutes = (sun.sunsetTime % day) / 60_000;
        assertTrue(dawnMinutes + "", dawnMinutes > 5 * 60 + 30 && dawnMinutes < 6 * 60);
        assertTrue(duskMinutes + "", duskMinutes > 18 * 60 + 15 && duskMinutes < 18 * 60 + 45);
        assertEquals(0, sun.polarState);
        // At latitude 80 in June there is no sunrise, so sunriseTime is -1 while polarState stays
        // 0; in December polarState becomes 1, so in this test only the polar night sets that
        // flag.
        sun.compute(1592740800000L, 80, 0); // midsummer in the Arctic
        assertEquals(-1, sun.sunriseTime);
        assertEquals(0, sun.polarState);
        sun.compute(1608552000000L, 80, 0); // midwinter
        assertEquals(1, sun.polarState);
    }

    @Test
    public void appcompatCopiesLayoutScrollClickAndAnimate() {
        // Width and height are included because layout params built from XML read them from the
        // attribute set; params built from sizes alone default to START | CENTER_VERTICAL.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_gravity, "center")
                .addAttribute(android.R.attr.layout_width, "10px").addAttribute(android.R.attr.layout_height, "10px").build();
        assertEquals(Gravity.CENTER, new ActionBar.LayoutParams(app, attrs).gravity);
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, new ActionBar.LayoutParams(1, 1).gravity);

        ListView list = new ListView(app);
        ListViewScroller scroller = new ListViewScroller(list);
        // A ListView with no adapter has nothing to scroll, so both directions report false.
        assertFalse(scroller.canTargetScrollVertically(1));
        assertFalse(scroller.canTargetScrollHorizontally(1));

        DropdownSpinner spinner = new DropdownSpinner(app);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(app, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"});
        spinner.setAdapter(adapter);
        DropdownSpinner.Popup popup = new DropdownSpinner.Popup(app, spinner);
        popup.setAdapter(adapter);
        // Clicking position 2 must select "c" and close the popup even though the AdapterView and
        // clicked View are passed as null, so this path must not touch them.
        new ItemClickForwarder(popup, spinner).onItemClick(null, null, 2, 2);
        assertEquals(2, spinner.getSelectedItemPosition());
        assertFalse(popup.isShowing());

        View target = new View(app);
        List<String> events = new ArrayList<>();
        // The bridge maps Animator callbacks to ViewPropertyAnimatorListener calls for the target
        // view. Cancelling a started animator fires onAnimationCancel and then onAnimationEnd,
        // giving the order start, cancel, end, each with the target view.
        AnimatorListenerBridge bridge = new AnimatorListenerBridge(null, new ViewPropertyAnimatorListener() {
            @Override public void onAnimationStart(View view) { events.add("start" + (view == target)); }
            @Override public void onAnimationEnd(View view) { events.add("end" + (view == target)); }
            @Override public void onAnimationCancel(View view) { events.add("cancel" + (view == target)); }
        }, target);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addListener(bridge);
        animator.start();
        animator.cancel();
        assertEquals(Arrays.asList("starttrue", "canceltrue", "endtrue"), events);
    }

    @Test
    public void textHelpersAndSwitchMaps() {
        CommaStrings commas = new CommaStrings();
        // Leading and trailing commas are trimmed from each side before joining with one comma, so
        // ",a," and "b," give "a,b"; a side made only of commas trims to null and is dropped,
        // leaving "b".
        assertEquals("a,b", commas.merge(",a,", "b,"));
        assertEquals("b", commas.merge(",,,", "b"));
        assertNull(CommaStrings.trimCommas(",,,"));
        // Used as a merger, this transform returns its second argument, so "old" is replaced by
        // "new".
        StringMerger replace = new IdentityStringTransform();
        assertEquals("new", replace.merge("old", "new"));
        MatchRule rule = new MatchRule(Arrays.asList("ab+", "x.z"));
        // "abc" contains "ab", which ab+ would find as a substring, so the false result shows that
        // a pattern must match the whole string; a null input gives false.
        assertTrue(PatternMatcher.matches("abbb", rule));
        assertFalse(PatternMatcher.matches("abc", rule));
        assertFalse(PatternMatcher.matches(null, "x"));

        // Switch maps are int tables indexed by an enum ordinal, or by a 1-based constant minus
        // one; four single slots are pinned here, and the four tables in the loop must read
        // exactly 1 to 7, one entry per case.
        assertEquals(3, AlignSwitchMap.ALIGNMENT_CASES[TextLayout.Alignment.CENTER.ordinal()]);
        assertEquals(4, ModeIndexMap.indexMap[Mode.FOURTH - 1]);
        assertEquals(6, StateIndexMap.indexMap[StateOwner.State.FIRST - 1]);
        assertEquals(7, ModeOrdinalMap.ordinals[MessageTypes.Category.ID_7 - 1]);
        for (int[] map : new int[][] {OrdinalMap.ORDINAL_MAP, MessageTypesOperationSwitchMap.switchMap, MethodSwitchMap.SWITCH_MAP, OperationSwitchMap.indexes}) {
            assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7}, map);
        }
    }
}
