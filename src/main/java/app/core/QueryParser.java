package app.core;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** Splits a query string ("a=1&b=2") into its decoded parameters; a later repeat of a key wins. */
public final class QueryParser {
    public static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        // query must not be null. Empty pairs (as from "&&") are skipped, a pair without "=" gets
        // an empty value, and only the first "=" splits, so "a=b=c" maps a to "b=c".
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(Uri.decode(key), Uri.decode(value));
        }
        return params;
    }
}
