/*
 * Adds a blank check and UTF-8 form encoding to the StringResources helpers.
 */
package app.core;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** StringResources under another name, with the text checks its callers use. */
public class ResourceStrings extends StringResources {
    /**
     * Null, empty and whitespace-only text such as "  " all count as blank.
     */
    public static boolean isBlank(String text) {
        return TextUtils.isEmpty(text) || text.trim().isEmpty();
    }

    public static String urlEncode(String text) {
        try {
            // Uses form encoding, so "a b&c" becomes "a+b%26c". Every Java platform must support
            // UTF-8, so the catch is not expected to run.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
