package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;

/** Icon, name and size (bytes of its APK, 0 when unknown) of a newly installed app, for the app-installed card. */
public class AppInstallInfo {
    public final Drawable icon;
    public final String name;
    public final long size;

    public AppInstallInfo(Drawable icon, String name, long size) {
        this.icon = icon;
        this.name = name;
        this.size = size;
    }

    /** Null when the package is not (or no longer) installed. */
    public static AppInstallInfo of(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            // The size is the APK file's length. A null sourceDir gives 0, and File.length also
            // gives 0 for a missing file.
            long size = info.sourceDir == null ? 0 : new File(info.sourceDir).length();
            // loadLabel returns a CharSequence; String.valueOf makes it plain text.
            return new AppInstallInfo(info.loadIcon(pm), String.valueOf(info.loadLabel(pm)), size);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers must expect null here rather than an exception.
            return null;
        }
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
