// Stand-in for the Play services resolution intents: the store page to install or update a
// package, its settings page to enable it, and the store page alone where a device needs that.
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

public final class ResolutionIntents {
    private ResolutionIntents() {
    }

    /** The package's settings page, where a disabled package is turned back on. */
    public static Intent forPackage(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }

    /** The package's store page; the tag, when given, names the asking client. */
    public static Intent forPackage(String packageName, String tag) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (!TextUtils.isEmpty(tag)) {
            uri.appendQueryParameter("pcampaignid", tag);
        }
        return new Intent(Intent.ACTION_VIEW, uri.build()).setPackage("com.android.vending")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    }

    /** The store page of Play services, for any store app. */
    public static Intent fallback() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PlayServicesUtil.PACKAGE));
    }
}
