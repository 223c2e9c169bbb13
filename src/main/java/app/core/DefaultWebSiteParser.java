/*
 * Turns a "sites" JSON array into WebSite objects for the home grid. Each entry's fields are
 * copied one to one, and a missing id is filled in from the entry's position.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the home grid's web sites: {"sites": [{"id", "name", "url", "icon"}, ...]}.
 */
public class DefaultWebSiteParser extends JsonResponseHandler {
    public final List<WebSite> sites = new ArrayList<>();

    @Override
    public void handleData(JSONObject object) {
        JSONArray array = object.optJSONArray("sites");
        // A missing or non-array "sites" field makes optJSONArray return null, and the loop then
        // adds nothing.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            // Entries that are not objects are skipped, but they still advance i.
            if (entry == null) {
                continue;
            }
            WebSite site = new WebSite();
            // A missing id defaults to the 1-based array position. For example, the third entry
            // gets id 3 even when an earlier entry was skipped.
            site.setId(entry.optLong("id", i + 1));
            // optString returns "" for a missing field, so the names, URLs and icons are never
            // null.
            site.setName(entry.optString("name"));
            site.setUrl(entry.optString("url"));
            site.setIconUrl(entry.optString("icon"));
            sites.add(site);
        }
    }

    public List<WebSite> getSites() {
        return sites;
    }
}
