/*
 * Robolectric tests for the view utilities: swapping and detaching a child view, the toast task
 * together with the static style fields it reads, the themed context wrapper, and a web view
 * passing drag scroll to a nested-scrolling parent.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetToastStyle() {
        // ToastKit keeps its toast and style in static fields, so they are restored after each
        // test to keep one test's style from leaking into the next.
        ToastKit.toast = null;
        ToastKit.messageColor = -0x1000001;
        ToastKit.gravity = ToastKit.xOffset = ToastKit.yOffset = -1;
    }

    @Test
    public void replaceViewKeepsSlotAndParamsAndDetachRemoves() {
        FrameLayout parent = new FrameLayout(app);
        View a = new View(app), b = new View(app), c = new View(app), d = new View(app);
        parent.addView(a);
        parent.addView(b, new FrameLayout.LayoutParams(7, 9));
        parent.addView(c);
        // d takes b's index 1 and b's LayoutParams (width 7), and b loses its parent; replacing a
        // view with itself fails, and so does replacing b once it no longer has a parent.
        assertTrue(ViewUtils.replaceView(b, d));
        assertSame(d, parent.getChildAt(1));
        assertEquals(7, d.getLayoutParams().width);
        assertNull(b.getParent());
        assertFalse(ViewUtils.replaceView(d, d));
        assertFalse(ViewUtils.replaceView(b, new View(app)));
        // detachView returns true only when it removed the view from a parent; the
        // already-detached d and null both give false, leaving a and c.
        assertTrue(ViewUtils.detachView(d));
        assertFalse(ViewUtils.detachView(d));
        assertFalse(ViewUtils.detachView(null));
        assertEquals(2, parent.getChildCount());
    }

    @Test
    public void toastTaskCancelsThePreviousAndAppliesOnlySetStyle() {
        // The task is run directly on the test thread. The second run must cancel the first toast,
        // and ShadowToast's latest toast must be the one ToastKit now holds.
        new ToastShowTask("first", Toast.LENGTH_SHORT).run();
        Toast first = ToastKit.getToast();
        int defaultGravity = first.getGravity();
        // Only color and gravity are set before the second run: the message text turns red, and
        // the toast takes TOP, which differs from the default gravity recorded from the first
        // toast.
        ToastKit.messageColor = Color.RED;
        ToastKit.gravity = Gravity.TOP;
        new ToastShowTask("second", Toast.LENGTH_LONG).run();
        assertTrue(shadowOf(first).isCancelled());
        assertSame(ToastKit.getToast(), ShadowToast.getLatestToast());
        TextView message = ToastKit.messageView;
        assertEquals("second", message.getText().toString());
        assertEquals(Color.RED, message.getCurrentTextColor());
        assertEquals(Gravity.TOP, ToastKit.getToast().getGravity());
        assertEquals(-1, ToastKit.getToast().getYOffset());
        assertNotEquals(Gravity.TOP, defaultGravity);
    }

    @Test
    public void themedWrapperOnlyWrapsWhereSupportedAndKeepsResources() {
        // On this runtime wrap returns the application unchanged. A wrapper built directly still
        // serves LegacyResources, says it needs no further wrapping, and returns the app's strings
        // and theme.
        assertSame(app, ThemedContextWrapper.wrap(app));
        ThemedContextWrapper wrapper = new ThemedContextWrapper(app);
        assertTrue(wrapper.getResources() instanceof LegacyResources);
        assertFalse(ThemedContextWrapper.shouldWrap(wrapper));
        assertEquals(app.getString(com.vividapplab.browser.plus.R.string.app_name),
                wrapper.getString(com.vividapplab.browser.plus.R.string.app_name));
        assertSame(app.getTheme(), wrapper.getTheme());
    }

    @Test
    public void webViewDragPassesUnconsumedScrollToNestedParent() {
        // seen records the axes from onStartNestedScroll, the dy offered in pre-scroll and the
        // unconsumed dy.
        int[] seen = new int[3];
        FrameLayout parent = new FrameLayout(app) {
            @Override public boolean onStartNestedScroll(View child, View target, int axes) {
                seen[0] = axes;
                return true;
            }
            @Override public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) { seen[1] = dy; }
            @Override public void onNestedScroll(View target, int dxC, int dyC, int dxU, int dyU) { seen[2] = dyU; }
        };
        NestedScrollWebView webView = new NestedScrollWebView(app);
        parent.addView(webView);
        assertTrue(webView.isNestedScrollingEnabled());
        // ACTION_DOWN at y = 300 starts a vertical nested scroll. Moving to y = 200 offers dy =
        // 100 in pre-scroll; the parent leaves consumed untouched, so the web view passes 100
        // minus the touch slop on as unconsumed.
        webView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        assertTrue(webView.hasNestedScrollingParent());
        assertEquals(View.SCROLL_AXIS_VERTICAL, seen[0]);
        webView.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        int slop = ViewConfiguration.get(app).getScaledTouchSlop();
        assertEquals(100, seen[1]);
        assertEquals(100 - slop, seen[2]);
        assertTrue(webView.isBeingDragged);
        // ACTION_UP ends the nested scroll, which drops the link to the parent.
        webView.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 200, 0));
        assertFalse(webView.hasNestedScrollingParent());
    }
}
