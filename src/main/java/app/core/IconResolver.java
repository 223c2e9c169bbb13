package app.core;

import android.content.Context;
import android.text.TextUtils;

/**
 * The icon of an item: the one its extras name under the key, else one of the array's defaults
 * picked by the item (the same item always gets the same one), else "".
 */
public class IconResolver {
    public static String resolve(Context context, MediaInfo info, String key, int defaultsArrayId) {
        String icon = info == null ? null : info.get(key);
        if (!TextUtils.isEmpty(icon)) {
            return icon;
        }
        String[] defaults = context.getResources().getStringArray(defaultsArrayId);
        if (defaults.length == 0) {
            return "";
        }
        // identityHashCode can be negative, so abs keeps the index in 0..length-1. For example, -7
        // % 3 = -1 gives index 1. A null info hashes to 0, so it gets defaults[0].
        return defaults[Math.abs(System.identityHashCode(info) % defaults.length)];
    }
}
