package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * A video that a page's script reported: one row of the download popup. A direct video is one
 * file; any other (an m3u8 stream) goes to the m3u8 downloader.
 */
public class VideoInfo implements ItemInfo {
    public long id;
    public String url;
    public String title;
    public String detailUrl;
    public String format;
    public String quality;
    public String thumbnail;
    public long size;
    public boolean direct;
    public boolean pending;
    public Map<String, String> headers = new HashMap<>();

    /**
     * Reads one reported video: url (required), title (else the page title), format, quality,
     * thumbnail, size, headers, direct (else true unless the url is an m3u8 playlist); the page
     * url becomes the detail url. Null without a url.
     */
    public static VideoInfo fromJson(JSONObject o, String pageTitle, String pageUrl) {
        // optString gives "" for a missing url as well as an empty one, so both cases return null
        // and no other field is read.
        String url = o.optString("url");
        if (url.isEmpty()) {
            return null;
        }
        VideoInfo v = new VideoInfo();
        v.url = url;
        // The id is the url's hash, widened to long. The same url always gets the same id, but
        // different urls can collide.
        v.id = url.hashCode();
        v.title = o.optString("title", pageTitle);
        v.detailUrl = pageUrl;
        v.format = o.optString("format");
        v.quality = o.optString("quality");
        v.thumbnail = o.optString("thumbnail");
        // A missing size is stored as 0.
        v.size = o.optLong("size", 0L);
        // Without an explicit "direct", any url containing ".m3u8", in any letter case, counts as
        // a stream rather than one file.
        v.direct = o.optBoolean("direct", !url.toLowerCase().contains(".m3u8"));
        JSONObject h = o.optJSONObject("headers");
        if (h != null) {
            for (Iterator<String> keys = h.keys(); keys.hasNext(); ) {
                String k = keys.next();
                // Header values are read as strings. A key replaces any existing entry of the same
                // name.
                v.headers.put(k, h.optString(k));
            }
        }
        return v;
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getFormat() {
        return format;
    }

    public String getQuality() {
        return quality;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getSize() {
        return size;
    }

    public boolean isDirect() {
        return direct;
    }

    public boolean isPending() {
        return pending;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
