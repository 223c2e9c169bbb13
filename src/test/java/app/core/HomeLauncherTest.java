package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher (HostActivity running SplashHandler) and where ActivityClasses sends each target. */
@RunWith(RobolectricTestRunner.class)
public class HomeLauncherTest {

    @After
    public void tearDown() {
        com.google.android.gms.ads.MobileAds.setLoadError(0);
    }

    static Intent launch(Uri data) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.setData(data);
        Activity launcher = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void launcherOpensTheMainScreenWithTheDeepLink() {
        Intent main = launch(Uri.parse("https://example.com/a"));
        assertEquals(RootActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("https://example.com/a", main.getDataString());
        assertTrue(main.hasExtra("With_Interstitial"));
    }

    @Test
    public void disabledSplashOpensTheMainScreenAtOnce() {
        AdSlot.SPLASH.getConfig().setEnabled(false);
        Intent main = launch(null);
        assertEquals(RootActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(false, main.getBooleanExtra("With_Interstitial", true));
    }

    @Test
    public void failedSplashLoadOpensTheMainScreen() {
        com.google.android.gms.ads.MobileAds.setLoadError(com.google.android.gms.ads.MobileAds.ERROR_CODE_NO_FILL);
        assertEquals(RootActivity.class.getName(), launch(null).getComponent().getClassName());
    }

    @Test
    public void everyTargetIsADeclaredActivity() throws Exception {
        for (java.lang.reflect.Method method : ActivityClasses.class.getMethods()) {
            if (method.getDeclaringClass() == ActivityClasses.class) {
                Class<?> target = (Class<?>) method.invoke(null);
                assertNotNull(method.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                        .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), target), 0));
            }
        }
    }
}
