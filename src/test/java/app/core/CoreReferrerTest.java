package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Install referrer and attribution, as MainActivity2.onStartup's runSyncWarmup starts them. */
@RunWith(RobolectricTestRunner.class)
public class CoreReferrerTest {
    MainActivity2 app;
    final List<Integer> seen = new ArrayList<>();

    @Before
    public void start() {
        app = (MainActivity2) RuntimeEnvironment.getApplication();
        app.addListener(msg -> seen.add(msg.what));
    }

    @After
    public void reset() {
        // System properties live for the whole JVM, so the attribution JSON must not leak into the
        // next test.
        System.clearProperty("kochava.attribution");
    }

    /** The store app with its referrer service answering the given referrer. */
    void storeAnswers(String referrer) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 90000000;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(app.getPackageManager()).installPackage(store);
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        ComponentName service = new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        intent.setComponent(service);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = service.getPackageName();
        info.serviceInfo.name = service.getClassName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        // Binding the referrer intent is answered by a local service that returns the given
        // referrer.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, service, new StoreReferrerService(referrer));
    }

    static void idle(long millis) {
        // Advances the main looper's clock and runs the tasks that fall due within the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static List<String> analytics() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Analytics.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    String saved(String file, String key) {
        return app.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void referrerIsSubmittedOnceAndTheChannelMessageFollowsInThreeSeconds() {
        // The marked parameter's value, lower-cased, fills every utm field. utm_content becomes a
        // placeholder.
        storeAnswers("utm_source=store&33b27871=Spring");
        app.runSyncWarmup();
        idle(0);
        assertEquals("utm_source=spring&utm_medium=spring&utm_campaign=spring&33b27871=spring&utm_content=uuid_placeholder",
                saved("install_referrer", "referrer"));
        assertTrue(analytics().toString(), analytics().contains("install/referrer/success:33b27871_" + saved("install_referrer", "referrer")));
        assertTrue(analytics().contains("channel/referrer/" + saved("install_referrer", "referrer")));
        // The channel message is posted 3 s after warmup: it is absent at 2.9 s and present by 3.1
        // s.
        idle(2900);
        assertFalse(seen.contains(ViewIds.msg_app_measure_channel));
        idle(200);
        assertTrue(seen.contains(ViewIds.msg_app_measure_channel));
        // Once per install: the next start neither submits nor reports again.
        int logged = analytics().size();
        app.runSyncWarmup();
        idle(4000);
        assertEquals(logged, analytics().size());
    }

    @Test
    public void referrerWithoutTheParameterOrWithNoneLogsNoSuccess() {
        storeAnswers("utm_source=store");
        app.runSyncWarmup();
        idle(4000);
        assertNull(saved("install_referrer", "referrer"));
        // Without the marked parameter nothing is saved, the raw referrer is logged as an error,
        // and no channel message follows.
        assertTrue(analytics().contains("install/referrer/error:utm_source=store"));
        assertFalse(seen.contains(ViewIds.msg_app_measure_channel));
    }

    @Test
    public void nullReferrerIsIgnored() throws Exception {
        // The stub answers even when the argument bundle is null.
        assertEquals("a=1", InstallReferrerService.Stub.asInterface(new StoreReferrerService("a=1"))
                .getInstallReferrer(null).getString("install_referrer"));
        storeAnswers(null);
        app.runSyncWarmup();
        idle(4000);
        assertNull(saved("install_referrer", "referrer"));
    }

    @Test
    public void attributionKeepsTheMarkedCampaignFoundInsideTheAttributionObject() {
        // The marked campaign is found inside the nested attribution object. The unmarked
        // campaign_name beside it is ignored.
        System.setProperty("kochava.attribution",
                "{\"attribution\":{\"campaign_name\":\"plain\",\"network\":\"Facebook\",\"install_campaign\":\"33b27871_fb\"}}");
        app.runSyncWarmup();
        idle(0);
        assertEquals("33b27871_fb", saved("attribution", "campaign"));
        assertTrue(analytics().contains("install/attribution/success:33b27871_33b27871_fb"));
        idle(3100);
        assertTrue(seen.contains(ViewIds.msg_app_measure_channel));
    }

    @Test
    public void attributionOfTopLevelNamesAndRefusals() {
        System.setProperty("kochava.attribution", "{\"campaign_name\":\"spring\"}");
        app.runSyncWarmup();
        idle(0);
        // Unmarked, with no fallback: completed with no campaign, nothing reported.
        assertNull(saved("attribution", "campaign"));
        assertTrue(analytics().contains("install/attribution/error:campaign not found"));
        assertFalse(app.getSharedPreferences("attribution", Context.MODE_PRIVATE).getBoolean("reported", false));
    }
}
