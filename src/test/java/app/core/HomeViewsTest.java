/*
 * Robolectric tests of a CircleProgressBar and the LoadingWebsiteLayout overlay, run in native
 * graphics mode so drawing produces real pixels. The bar helper builds a 60 by 60 bar with
 * cpb_style set to 1. The draw helper sets a progress and renders it into a new ARGB bitmap, and
 * the same helper compares two bitmaps pixel by pixel.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.vividapplab.browser.plus.R;

import net.nc.view.CircleProgressBar;
import net.nc.view.LoadingWebsiteLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The unlock countdown's CircleProgressBar and the website loading overlay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeViewsTest {

    static Bitmap draw(CircleProgressBar bar, int progress) {
        bar.setProgress(progress);
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean same(Bitmap a, Bitmap b) {
        // Copies every pixel of both bitmaps into int arrays and compares them, so a single
        // differing pixel makes the result false.
        int[] pa = new int[a.getWidth() * a.getHeight()];
        int[] pb = new int[pa.length];
        a.getPixels(pa, 0, a.getWidth(), 0, 0, a.getWidth(), a.getHeight());
        b.getPixels(pb, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return java.util.Arrays.equals(pa, pb);
    }

    static CircleProgressBar bar() {
        // Style 1 fills the swept wedge.
        CircleProgressBar bar = new CircleProgressBar(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.cpb_style, "1").build());
        // Measures and lays out at exactly 60 by 60, so the bar's bounds match the bitmap that
        // draw creates.
        bar.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 60, 60);
        return bar;
    }

    @Test
    public void progressBarDrawsOnlyTheCurrentProgress() {
        // Drawing 360 and then 90 on one bar must match 90 drawn on a new bar, so nothing from the
        // fuller draw may remain; the second assertion makes sure the two progress values really
        // draw differently.
        CircleProgressBar reused = bar();
        Bitmap full = draw(reused, 360);
        Bitmap after = draw(reused, 90);
        assertTrue(same(after, draw(bar(), 90)));
        assertTrue(!same(after, full));
    }

    @Test
    public void loadingOverlayShowsItsStepsFromTheFirst() {
        RootActivity activity = HomeScreenTest.home(null);
        LoadingWebsiteLayout overlay = new LoadingWebsiteLayout(activity);
        activity.setContentView(overlay);
        // Right after construction the step text is R.string.ib; once the looper idles it must
        // have moved on to R.string.ic.
        String first = activity.getString(R.string.ib);
        assertEquals(first, overlay.stepTextView.getText().toString());
        HomeHostTest.idle();
        assertEquals(activity.getString(R.string.ic), overlay.stepTextView.getText().toString());
    }
}
