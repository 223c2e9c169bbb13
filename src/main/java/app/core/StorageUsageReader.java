/*
 * Takes the data partition's available and total bytes from StatFs. Returns the used share, for
 * example 0.75 when 25 of 100 bytes are free.
 */
package app.core;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/** Share of the data partition in use, 0 to 1. */
public class StorageUsageReader {
    public static float getUsageRatio(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        // A zero total would divide by zero, so it reads as 0.
        if (total <= 0) {
            return 0f;
        }
        return 1f - (float) stat.getAvailableBytes() / total;
    }
}
