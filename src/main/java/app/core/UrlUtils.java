package app.core;

/** An image address as a loadable URL: a scheme-relative one ("//host/...") gets https, null gives "". */
public class UrlUtils {
    public static String toImageUrl(String url) {
        if (url == null) {
            return "";
        }
        return url.startsWith("//") ? "https:" + url : url;
    }
}
