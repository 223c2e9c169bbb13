package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/** When the app was first installed, read from the package manager. */
public final class InstallInfo {
    /**
     * Set only inside the synchronized getInstance, so one instance is made.
     */
    private static InstallInfo instance;

    public long firstInstallTime;

    public InstallInfo(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public static synchronized InstallInfo getInstance() {
        if (instance == null) {
            Context context = BaseApplication.getInstance();
            // If the package lookup fails, the install time is taken as now, so time since install
            // starts at zero.
            long time = System.currentTimeMillis();
            try {
                time = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                // unknown: counted from now
            }
            instance = new InstallInfo(time);
        }
        return instance;
    }

    public long getTimeSinceInstall() {
        // Can be negative if the clock is set back before firstInstallTime.
        return System.currentTimeMillis() - firstInstallTime;
    }

    /** Moves the install time so that this much time has passed since (debug menu). */
    public synchronized void setTimeSinceInstall(long millis) {
        // For example, 86400000 puts the install exactly one day before now.
        firstInstallTime = System.currentTimeMillis() - millis;
    }
}
