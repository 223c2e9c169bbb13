/*
 * Asks ActivityManager for the device's total and available memory and returns the fraction that
 * is in use.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;

/** Share of the device's memory in use, 0 to 1, from ActivityManager.MemoryInfo. */
public class MemoryUsageReader {
    public static float getUsageRatio(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // Without a total there is nothing to divide by, so this reports 0 rather than dividing by
        // zero.
        if (info.totalMem <= 0) {
            return 0f;
        }
        // With 4 GB total and 1 GB available, 1 - 1/4 gives 0.75.
        return 1f - (float) info.availMem / info.totalMem;
    }
}
