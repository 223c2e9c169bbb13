package app.core;

import android.content.Context;
import android.text.TextUtils;

/** Reads the app's string resources (ResourceStrings is the same helper under another name). */
public class StringResources {
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String get(Context context, int resId) {
        return getString(context, resId);
    }

    /** The resource text as a format, filled with args. */
    public static String format(Context context, int resId, Object[] args) {
        // String.format uses the default locale. A format that does not match its args throws.
        return String.format(getString(context, resId), args);
    }

    public static String formatString(Context context, int resId, Object[] args) {
        return format(context, resId, args);
    }

    /** A text format filled with args. */
    public static String format(Context context, String format, Object[] args) {
        // Same as the resource form, but the format is given directly.
        return String.format(format, args);
    }

    public static boolean isNullOrEmpty(String text) {
        // Null and "" both count as empty.
        return TextUtils.isEmpty(text);
    }
}
