/*
 * Listens for attribution updates from the tracker, pulls a campaign name out of the JSON payload,
 * and hands it to the base class to save and report. start registers this object as the update
 * listener, so each payload reaches onAttributionUpdated. That method stops early once isCompleted
 * is true, logs the raw content, and picks the campaign from the "attribution" value. When no name
 * carrying the marker is found it falls back to extractCampaign. Success and error outcomes are
 * logged as analytics event details.
 */
package app.core;

import android.text.TextUtils;

import com.kochava.base.AttributionUpdateListener;
import com.kochava.base.Tracker;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttributionHandler extends BaseAttributionTracker implements AttributionUpdateListener {

    public AttributionHandler(BaseApplication app, AdManagerHandler adManager) {
        super(app, adManager);
    }

    /**
     * Tries three sources in turn and keeps the first non-empty one: the first ad event's
     * campaign_name nested under click.meta, then a top-level key that depends on the network
     * name, then findCustomCampaign run over the whole JSON text; if all are empty, null or an
     * empty string is returned.
     */
    public final String extractCampaign(JSONObject json) {
        String campaignName = null;
        try {
            JSONObject click = json.optJSONObject("click");
            if (click != null) {
                JSONObject meta = click.optJSONObject("meta");
                if (meta != null) {
                    String attOriginalRequest = meta.optString("original_request");
                    // Each nested level holds another JSON document as a string, so it is parsed
                    // again; a missing key gives "" and the JSONObject constructor throws, which
                    // the catch swallows, leaving campaignName null.
                    JSONObject nativeRequest = new JSONObject(attOriginalRequest);
                    String oriOriginalRequest = nativeRequest.optString("original_request");
                    JSONObject originalRequest = new JSONObject(oriOriginalRequest);
                    String adEvents = originalRequest.optString("ad_events");
                    JSONArray events = new JSONArray(adEvents);
                    // An empty ad_events array throws here and is swallowed the same way.
                    JSONObject firstEvent = events.getJSONObject(0);
                    campaignName = firstEvent.optString("campaign_name");
                }
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(campaignName)) {
            String network = json.optString("network");
            // One network name reads the "campaign" key and the other reads "install_campaign";
            // any other network leaves the name empty.
            if ("Google Adwords".equals(network)) {
                campaignName = json.optString("campaign");
            } else if ("Facebook".equals(network)) {
                campaignName = json.optString("install_campaign");
            }
        }
        if (TextUtils.isEmpty(campaignName)) {
            String fallbackCampaign = findCustomCampaign(json.toString());
            if (!TextUtils.isEmpty(fallbackCampaign)) {
                // For example, a custom campaign "abc" becomes "33b27871_abc_custom", which
                // carries the same marker that onAttributionUpdated checks for.
                campaignName = "33b27871_" + fallbackCampaign + "_custom";
            }
        }
        return campaignName;
    }

    /**
     * Must run before any update can arrive, because it registers this object as the tracker's
     * attribution listener.
     */
    public void start() {
        Tracker.configure(new Tracker.Configuration(app)
        		.setAppGuid("YOUR_KOCHAVA_APP_GUID")
                .setAttributionUpdateListener(this));
    }

    @Override
    public void onAttributionSuccess(String campaign) {
        Analytics.logEventDetail(app, Constants.EVENT_ATTRIBUTION, Constants.KEY_ATTRIBUTION,
                "success:33b27871_" + campaign);
    }

    @Override
    public void onAttributionError(String error) {
        Analytics.logEventDetail(app, Constants.EVENT_ATTRIBUTION, Constants.KEY_ATTRIBUTION,
                "error:" + error);
    }

    public void logContent(String content) {
        Analytics.logEventDetail(app, Constants.EVENT_ATTRIBUTION, Constants.KEY_ATTRIBUTION,
                "content:" + content);
    }

    @Override
    public void onAttributionUpdated(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Once attribution is completed, later payloads are ignored and nothing is logged.
        if (isCompleted()) {
            return;
        }
        try {
            logContent(content);
            JSONObject object = new JSONObject(content);
            // A missing key defaults to "fail", and a boolean false reads as "false"; a nested
            // object is returned as its JSON text and goes to the else branch.
            String attribution = object.optString("attribution", "fail");
            if ("false".equals(attribution)) {
                onAttributionError(content);
            } else {
                String campaignName = null;
                // With no attribution key, the top-level campaign_name is preferred and "campaign"
                // is used otherwise.
                if ("fail".equals(attribution)) {
                    if (object.has("campaign_name")) {
                        campaignName = object.getString("campaign_name");
                    } else {
                        campaignName = object.optString("campaign");
                    }
                } else {
                    // If attribution is some other non-object value, campaignName stays null and
                    // the fallback below decides.
                    JSONObject attObject = object.optJSONObject("attribution");
                    if (attObject != null && attObject.has("campaign_name")) {
                        campaignName = attObject.optString("campaign_name");
                    }
                }
                // Only campaigns carrying the app's marker are accepted; otherwise fall back.
                if (!TextUtils.isEmpty(campaignName) && !campaignName.contains("33b27871")) {
                    campaignName = null;
                }
                // If the name is missing or lacks the marker, the campaign extracted from the
                // attribution object (else the top level) is saved instead, and that may be null.
                JSONObject fallback = object.optJSONObject("attribution");
                saveCampaign(TextUtils.isEmpty(campaignName) ? extractCampaign(fallback != null ? fallback : object) : campaignName);
            }
            // When the base class asks for a report, a delayed message is posted 3000 ms ahead and
            // the saved attribution string is reported as the channel.
            if (shouldReport()) {
                app.sendMessageDelayed(ViewIds.msg_app_measure_channel, 3000L);
                reportChannel(ResourceStrings.getString(app, Constants.KEY_ATTRIBUTION));
            }
        } catch (Exception e) {
            // Failures from parsing, saving or reporting are logged as errors; the inner catch
            // swallows anything the error logging itself throws.
            try {
                e.printStackTrace();
                onAttributionError(e.getMessage());
            } catch (Exception ex) {
            }
        }
    }
}
