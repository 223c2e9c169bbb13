/*
 * Walks the launch path as a device does: builds the launcher HostActivity from the launch intent,
 * reads the Activity it started, builds that one, and passes the first-run guide when its button
 * is on screen. It then prints the visible view tree and draws the decor view into a PNG. idle
 * advances the main looper in timed steps between stages so delayed posts get a chance to fire.
 */
package app.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a device does: the Application from the manifest, then the launcher Activity,
 * with the main looper run. It prints what each screen shows and saves the home screen's picture
 * to target/app-start.png. Run alone: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity2 app = (MainActivity2) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(HostActivity.class, launch).setup().get();
        idle();
        // The launcher may finish itself after handing over; the output marks that.
        System.out.println("== launcher " + launcher.getClass().getSimpleName() + (launcher.isFinishing() ? " (finished)" : ""));
        // The launcher must have started an Activity; getNextStartedActivity returns null when
        // none was started.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Class<? extends Activity> mainClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(mainClass, next).setup().get();
        idle();
        // The guide is taken as shown only when this button is found; clicking the pager
        // fragment's next button leaves it.
        View guideButton = main.findViewById(com.vividapplab.browser.plus.R.id.e2);
        if (guideButton != null) {
            System.out.println("== " + mainClass.getSimpleName() + ": first-run guide");
            print(main.getWindow().getDecorView(), "");
            ((PagerFragment) ((FragmentActivity) main).getSupportFragmentManager()
                    .findFragmentById(com.vividapplab.browser.plus.R.id.i0)).nextButton.performClick();
            idle();
        }
        System.out.println("== " + mainClass.getSimpleName() + ": home screen");
        View screen = main.getWindow().getDecorView();
        print(screen, "");
        // Relative to the working directory; mkdirs creates target when it is absent.
        File png = new File("target/app-start.png");
        png.getParentFile().mkdirs();
        // Sized to the laid-out decor view, whose size the screen qualifiers fix.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    static void idle() {
        // Five 500 ms steps advance 2.5 s of looper time, so tasks that earlier tasks post with
        // delays also run.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** The shown views, one a line, with their ids and texts. */
    static void print(View view, String indent) {
        // Views that are not visible are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are looked up; View.NO_ID is -1, and getResourceEntryName throws for
        // an id it cannot find.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
