/*
 * Checks Play services availability and builds intents or pending intents that lead the user to
 * resolve an availability error. resolveAvailability asks PlayServicesUtil for a status against a
 * minimum version. getErrorResolutionPendingIntentWithTag turns an error code into an intent
 * through getResolutionIntent and wraps it in an activity PendingIntent. One shared instance is
 * exposed through getInstance.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PlayServicesChecker {
    public static final int clientVersion = PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    public static final PlayServicesChecker INSTANCE = new PlayServicesChecker();

    public static PlayServicesChecker getInstance() {
        return INSTANCE;
    }

    public int checkAvailability(Context context) {
        // Uses the client version constant as the minimum version.
        return resolveAvailability(context, clientVersion);
    }

    public int resolveAvailability(Context context, int minVersion) {
        int status = PlayServicesUtil.isGooglePlayServicesAvailable(context, minVersion);
        // When the util reports a possible update for this status, 18 is returned in its place.
        // Otherwise the status passes through unchanged.
        return PlayServicesUtil.isPlayServicesPossiblyUpdating(context, status) ? 18 : status;
    }

    public boolean isUserRecoverableError(int checkResult) {
        return PlayServicesUtil.isUserRecoverableError(checkResult);
    }

    /**
     * Codes 1 and 2 are handled alike, and code 3 gives an intent for the services package with no
     * client identifier. Any other code yields null. The fallback intent is chosen only for a
     * non-null context that DeviceFeatures flags. A null context takes the package path, with
     * empty package parts in the identifier.
     */
    public Intent getResolutionIntent(Context context, int errorCode, String tag) {
        if (errorCode != 1) {
            if (errorCode != 2) {
                if (errorCode != 3) {
                    return null;
                }
                return ResolutionIntents.forPackage("com.google.android.gms");
            } else if (context == null || !DeviceFeatures.needsFallbackIntent(context)) {
                return ResolutionIntents.forPackage("com.google.android.gms", buildClientIdentifier(context, tag));
            } else {
                return ResolutionIntents.fallback();
            }
        } else if (context == null || !DeviceFeatures.needsFallbackIntent(context)) {
            return ResolutionIntents.forPackage("com.google.android.gms", buildClientIdentifier(context, tag));
        } else {
            return ResolutionIntents.fallback();
        }
    }

    public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode, int requestCode) {
        // A null tag leaves the tag segment of the client identifier empty.
        return getErrorResolutionPendingIntentWithTag(context, errorCode, requestCode, null);
    }

    public PendingIntent getErrorResolutionPendingIntentWithTag(Context context, int errorCode, int requestCode, String tag) {
        Intent resolutionIntent = getResolutionIntent(context, errorCode, tag);
        if (resolutionIntent == null) {
            return null;
        }
        // A matching existing PendingIntent is reused, with its extras replaced by this intent's.
        // Android 12+ requires FLAG_IMMUTABLE.
        return PendingIntent.getActivity(context, requestCode, resolutionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public int getApkVersion(Context context) {
        return PlayServicesUtil.getApkVersion(context);
    }

    public String getErrorString(int errorCode) {
        return PlayServicesUtil.getErrorString(errorCode);
    }

    /**
     * Builds "gcore_<clientVersion>-<tag>-<package>-<versionCode>", keeping every dash even when a
     * segment is empty. A null tag and null context give "gcore_<clientVersion>---". A
     * NameNotFoundException leaves only the last segment empty.
     */
    public static String buildClientIdentifier(Context context, String consumerPackage) {
        StringBuilder sb = new StringBuilder();
        sb.append("gcore_");
        sb.append(clientVersion);
        sb.append("-");
        if (!TextUtils.isEmpty(consumerPackage)) {
            sb.append(consumerPackage);
        }
        sb.append("-");
        if (context != null) {
            sb.append(context.getPackageName());
        }
        sb.append("-");
        if (context != null) {
            try {
                sb.append(PackageInfoLookup.from(context).getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return sb.toString();
    }
}
