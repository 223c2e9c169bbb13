package app.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a site list: {"sites": [{"id", "name", "url", "icon", "type", "open_mode"}, ...]}.
 * An entry without an id is keyed by the hash of its URL.
 */
public class DefaultSiteListParser extends JsonResponseHandler {
    /**
     * Results build up: a second handleData call appends to the same list.
     */
    public final List<SiteInfo> sites = new ArrayList<>();

    @Override
    public void handleData(JSONObject object) {
        JSONArray array = object.optJSONArray("sites");
        // A missing "sites" array gives no sites, not an error.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            // Entries that are not objects are skipped.
            if (entry == null) {
                continue;
            }
            SiteInfo site = new SiteInfo();
            site.setUrl(entry.optString("url"));
            // The URL is set first so it can seed the fallback id; two entries with one URL get
            // the same id.
            site.setId(entry.optLong("id", site.getUrl().hashCode()));
            site.setName(entry.optString("name"));
            site.setIcon(entry.optString("icon"));
            site.setType(entry.optString("type"));
            site.setOpenMode(entry.optString("open_mode"));
            sites.add(site);
        }
    }

    public List<SiteInfo> getSites() {
        return sites;
    }
}
