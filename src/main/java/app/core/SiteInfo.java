/*
 * Plain mutable record of a video site, with a getter and a setter for each field. SiteTask fills
 * in id, name, url and icon from a WebSite. ServiceHost uses the url to resolve redirects and to
 * find the site's cache file.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A video site: where it opens and how its videos are fetched.
 */
public class SiteInfo {
    public static final String TYPE_UNAVAILABLE = "unavailable";

    public long id;
    public String name;
    /**
     * ServiceHost names the site's cache file by the MD5 hex of this url, so a different url
     * points to a different cache file.
     */
    public String url;
    public String icon;
    public String type;
    public String openMode;
    public String callback;
    /**
     * Starts as an empty map, so getHeaders returns non-null until setHeaders is given null.
     */
    public Map<String, String> headers = new HashMap<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpenMode() {
        return openMode;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Stores the caller's map itself, so later changes the caller makes to it show through here.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
