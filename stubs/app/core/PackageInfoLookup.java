// Stand-in for the Play services package-manager wrapper: looks packages up for a context.
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoLookup {
    private final Context context;

    private PackageInfoLookup(Context context) {
        this.context = context;
    }

    public static PackageInfoLookup from(Context context) {
        return new PackageInfoLookup(context);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
