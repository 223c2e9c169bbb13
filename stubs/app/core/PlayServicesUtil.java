// Stand-in for the Play services availability helpers: reads the installed Play services package
// from the PackageManager and gives its status code (0 success, 1 missing, 2 update required,
// 3 disabled, 18 updating).
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

public final class PlayServicesUtil {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
    static final String PACKAGE = "com.google.android.gms";

    private PlayServicesUtil() {
    }

    /**
     * Unlike Play services, which also checks the package's signature and can answer 9
     * (SERVICE_INVALID), this stub only checks whether the package is there, its version code and
     * whether it is enabled.
     */
    public static int isGooglePlayServicesAvailable(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = PackageInfoLookup.from(context).getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.versionCode < minVersion) {
            return 2;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        return 0;
    }

    /** An install session for the missing package means it is being installed or updated. */
    public static boolean isPlayServicesPossiblyUpdating(Context context, int status) {
        if (status == 18) {
            return true;
        }
        if (status != 1) {
            return false;
        }
        for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            if (PACKAGE.equals(session.getAppPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUserRecoverableError(int status) {
        return status == 1 || status == 2 || status == 3 || status == 9;
    }

    public static int getApkVersion(Context context) {
        try {
            return PackageInfoLookup.from(context).getPackageInfo(PACKAGE, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Play services names many more status codes than these six, and every other code falls to the
     * default case here.
     */
    public static String getErrorString(int status) {
        switch (status) {
            case 0: return "SUCCESS";
            case 1: return "SERVICE_MISSING";
            case 2: return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3: return "SERVICE_DISABLED";
            case 9: return "SERVICE_INVALID";
            case 18: return "SERVICE_UPDATING";
            default: return "UNKNOWN_ERROR_CODE(" + status + ")";
        }
    }
}
