package app.core;

import android.net.Uri;

/**
 * Compares Android Uris.
 */
public class UriUtils {
    /** Both set and equal. */
    public static boolean isSame(Uri a, Uri b) {
        // A null first Uri gives false, even when the second is null too.
        return a != null && a.equals(b);
    }
}
