// Stand-in for the Play services device checks: watches have no full store app, so they get the
// fallback resolution intent.
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceFeatures {
    private DeviceFeatures() {
    }

    public static boolean needsFallbackIntent(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }
}
