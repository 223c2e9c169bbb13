package app.core;

import android.content.Context;

/**
 * The key of the stored site list's cipher. No key is made: it gives null.
 */
public class KeyProvider {
    public static String getKey(Context context) {
        // Always null, so every caller must cope with having no key.
        return null;
    }
}
