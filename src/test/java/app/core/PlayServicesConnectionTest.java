/*
 * Tests the app's service connector and the availability checker under Robolectric. The first test
 * registers a fake bound service for an action inside the services package. It then shows that two
 * clients of one component key share a single binding, that the second client hears of the service
 * without idling, and that the system unbind happens only when the last client leaves. The second
 * test walks the checker's status codes through no package, an older package and a current one,
 * and checks the resolution PendingIntent.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The service connector and the availability check. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesConnectionTest {
    static final String GMS = "com.google.android.gms";
    static final String ACTION = "com.google.android.gms.ads.service.START";

    /**
     * Records each connected binder and counts disconnects, so tests can check exactly how many
     * callbacks each client got.
     */
    static final class Client implements ServiceConnection {
        final List<IBinder> connected = new ArrayList<>();
        int disconnected;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            connected.add(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            disconnected++;
        }
    }

    @Test
    public void connectorBindsByActionInPackageSharesTheBindingAndUnbinds() {
        Application app = RuntimeEnvironment.getApplication();
        // The connector is a static singleton; clearing it makes getInstance build a fresh one for
        // this test's application, with no bindings left from earlier tests.
        ServiceConnector.instance = null;
        IBinder service = new Binder();
        ComponentName component = new ComponentName(GMS, "AdService");
        // Robolectric answers a bindService for exactly this intent, an action with the package
        // set, with the given component and binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(ACTION).setPackage(GMS), component, service);

        ServiceConnectorImpl connector = (ServiceConnectorImpl) ServiceConnector.getInstance(app);
        ServiceConnector.ComponentKey key = new ServiceConnector.ComponentKey(GMS, ACTION, Context.BIND_AUTO_CREATE);
        // For a key built from package, action and flags, toString gives just the action.
        assertEquals(ACTION, key.toString());
        Client first = new Client();
        Client second = new Client();
        assertTrue(connector.bindService(key, first, "first"));
        // The connected callback is posted to the main looper, so it arrives only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(service), first.connected);
        assertTrue(connector.isConnected(key));
        // A second client of a connected key hears of the service at once, on the same binding.
        assertTrue(connector.bindService(new ServiceConnector.ComponentKey(GMS, ACTION, Context.BIND_AUTO_CREATE), second, "second"));
        // No idle here: the binder already held for the key is delivered during bindService
        // itself.
        assertEquals(List.of(service), second.connected);
        // Both clients still share a single system binding.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        connector.unbindComponent(GMS, ACTION, Context.BIND_AUTO_CREATE, first, "first");
        // The second client still holds the key, so nothing is unbound yet.
        assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());
        connector.unbindComponent(GMS, ACTION, Context.BIND_AUTO_CREATE, second, "second");
        // Removing the last client unbinds once, and the key no longer counts as connected.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertFalse(connector.isConnected(key));
    }

    /**
     * Registers package info for the services package with the given version code through the
     * shadow package manager.
     */
    private static void install(Application app, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = GMS;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = GMS;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void checkerReportsStatusAndGivesAnImmutableResolution() {
        Application app = RuntimeEnvironment.getApplication();
        PlayServicesChecker checker = PlayServicesChecker.getInstance();
        // With nothing installed the status is 1, which the checker treats as recoverable.
        assertEquals(1, checker.checkAvailability(app));
        assertTrue(checker.isUserRecoverableError(1));

        PendingIntent resolution = checker.getErrorResolutionPendingIntent(app, 1, 0);
        // The saved intent is a VIEW whose data carries the services package as id and, as
        // pcampaignid, what buildClientIdentifier gives for a null argument.
        assertTrue(resolution.isImmutable());
        Intent intent = shadowOf(resolution).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(GMS, intent.getData().getQueryParameter("id"));
        assertEquals(PlayServicesChecker.buildClientIdentifier(app, null), intent.getData().getQueryParameter("pcampaignid"));
        // Status 4 has no resolution, so the checker returns null.
        assertNull(checker.getErrorResolutionPendingIntent(app, 4, 0));

        // One below clientVersion gives 2 and exactly clientVersion gives 0, so the boundary sits
        // at clientVersion.
        install(app, PlayServicesChecker.clientVersion - 1);
        assertEquals(2, checker.checkAvailability(app));
        install(app, PlayServicesChecker.clientVersion);
        assertEquals(0, checker.checkAvailability(app));
        // getInstance returns the shared INSTANCE rather than a new checker.
        assertSame(PlayServicesChecker.INSTANCE, checker);
    }
}
