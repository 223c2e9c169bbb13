/*
 * A direct download: a single-file PlaylistItem that is its own group, so getItemId returns its
 * own id. It also carries page, format and quality details and a mutable map of request headers.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A direct download: one file, its own group (the download intents carry its id).
 */
public class DownloadTask extends PlaylistItem {
    public long pageVideoId;
    public String detailUrl;
    public String format;
    public String quality;
    public Map<String, String> headers = new HashMap<>();

    @Override
    public long getItemId() {
        return getId();
    }

    /**
     * Stores the id in pageVideoId without calling the inherited setter, so the base class's video
     * id stays as it was.
     */
    @Override
    public void setVideoId(long videoId) {
        this.pageVideoId = videoId;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setTitle(String title) {
        setName(title);
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
