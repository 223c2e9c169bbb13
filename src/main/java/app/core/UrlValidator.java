package app.core;

import java.util.regex.Pattern;

/**
 * Tells typed text that is a web address (with a scheme, or a host name or IP with an optional
 * port and path) from a search query.
 */
public class UrlValidator {
    public static final Pattern SCHEME = Pattern.compile("^(https?|ftp|file)://\\S+$|^(about|javascript|data):\\S*$", Pattern.CASE_INSENSITIVE);
    public static final Pattern HOST = Pattern.compile("^(localhost|(\\d{1,3}\\.){3}\\d{1,3}|([a-z0-9]([a-z0-9-]*[a-z0-9])?\\.)+[a-z]{2,63})(:\\d{1,5})?([/?#]\\S*)?$", Pattern.CASE_INSENSITIVE);

    public boolean isUrl(String text) {
        if (text == null) {
            return false;
        }
        // Leading and trailing spaces are ignored.
        String t = text.trim();
        // "about:blank" matches SCHEME; "example.com:8080/a" matches HOST; "hello world" matches
        // neither.
        return SCHEME.matcher(t).matches() || HOST.matcher(t).matches();
    }
}
