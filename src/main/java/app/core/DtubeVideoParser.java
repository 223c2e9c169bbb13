/*
 * Turns a JSON video description into a SiteInfo with url, numeric id, type, JS callback name and
 * request headers. handleData rebuilds videoInfo on each call, and getVideoInfo returns the latest
 * one, or null before any call.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DtubeVideoParser extends JsonResponseHandler {
    public SiteInfo videoInfo;

    @Override
    public void handleData(JSONObject object) {
        this.videoInfo = new SiteInfo();
        String url = object.optString("url");
        this.videoInfo.setUrl(url);
        String videoId = object.optString("videoId");
        // A blank videoId falls back to the url, so the id is url.hashCode(). The same url always
        // gives the same id.
        if (ResourceStrings.isBlank(videoId)) {
            videoId = url;
        }
        this.videoInfo.setId(videoId.hashCode());
        this.videoInfo.setType(object.optString("type"));
        String callback = object.optString("callback");
        // A blank or missing callback defaults to "Dtube.fetchDataCallBack".
        if (ResourceStrings.isBlank(callback)) {
            callback = "Dtube.fetchDataCallBack";
        }
        this.videoInfo.setCallback(callback);
        JSONObject headers = object.optJSONObject("headers");
        Map<String, String> headerMap = new HashMap<>();
        // Only User-Agent is copied. Without a headers object the map stays empty. With headers
        // but no User-Agent, optString stores "".
        if (headers != null) {
            headerMap.put("User-Agent", headers.optString("User-Agent"));
        }
        this.videoInfo.setHeaders(headerMap);
    }

    public SiteInfo getVideoInfo() {
        return this.videoInfo;
    }
}
