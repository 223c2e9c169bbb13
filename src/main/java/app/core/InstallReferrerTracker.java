/*
 * Reads the install referrer from InstallReferrerClient and passes a campaign string to the
 * ReferrerTracker base. connect starts the client. On an OK setup the referrer is lowercased and
 * given to handleReferrer, which ignores empty input or a case where hasReferrer is true.
 * Otherwise it logs the content and rebuilds the referrer from its 33b27871 parameter for
 * submitReferrer. When shouldReport allows, it schedules msg_app_measure_channel and reports.
 * Analytics events record the content, success and errors.
 */
package app.core;

import android.os.RemoteException;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.Map;

public class InstallReferrerTracker extends ReferrerTracker implements InstallReferrerStateListener {
    public final InstallReferrerClient referrerClient;

    public InstallReferrerTracker(BaseApplication app, AdManagerHandler handler) {
        super(app, handler);
        referrerClient = InstallReferrerClient.newBuilder(app).build();
    }

    public void connect() {
        try {
            // Setup completes asynchronously in onInstallReferrerSetupFinished; a failure to start
            // is only printed.
            referrerClient.startConnection(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processReferrer(String referrerUrl) {
        // Empty input and a referrer without the 33b27871 parameter are logged as errors and never
        // submitted.
        if (TextUtils.isEmpty(referrerUrl)) {
            logError("campaign is null");
            return;
        }
        String source = extractSourceParam(referrerUrl);
        if (TextUtils.isEmpty(source)) {
            logError(referrerUrl);
            return;
        }
        final String requestId = "uuid_placeholder";
        // The source value fills utm_source, utm_medium, utm_campaign and 33b27871, and requestId
        // fills utm_content. Example: 33b27871=abc&x=1 yields
        // utm_source=abc&utm_medium=abc&utm_campaign=abc&33b27871=abc&utm_content= followed by
        // requestId.
        String normalizedReferrer = "utm_source=" + source
                + "&utm_medium=" + source
                + "&utm_campaign=" + source
                + "&33b27871=" + source
                + "&utm_content=" + requestId;
        submitReferrer(normalizedReferrer);
    }

    @Override
    public void logSuccess(String referrerUrl) {
        Analytics.logEvent(app, EventKeys.GROUP, EventKeys.REFERRER, "success:33b27871_" + referrerUrl);
    }

    @Override
    public void logError(String msg) {
        Analytics.logEvent(app, EventKeys.GROUP, EventKeys.REFERRER, "error:" + msg);
    }

    public final String extractSourceParam(String referrer) {
        if (TextUtils.isEmpty(referrer)) {
            return null;
        }
        Map<String, String> params = QueryParser.parse(referrer);
        if (params.containsKey("33b27871")) {
            return params.get("33b27871");
        }
        return null;
    }

    public final void handleReferrer(String referrerUrl) {
        if (TextUtils.isEmpty(referrerUrl)) {
            return;
        }
        if (hasReferrer()) {
            return;
        }
        logContent(referrerUrl);
        processReferrer(referrerUrl);
        if (shouldReport()) {
            // The channel message waits 3000 ms, while the report is sent at once.
            app.sendEmptyDelayed(ViewIds.msg_app_measure_channel, 3 * 1000);
            report(StringResources.getString(app, EventKeys.REFERRER));
        }
    }

    public void logContent(String msg) {
        Analytics.logEvent(app, EventKeys.GROUP, EventKeys.REFERRER, "content:" + msg);
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {

            try {
                ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
                final String installReferrer = referrerDetails.getInstallReferrer();
                // Lowercased before parsing, so parameter names and values are matched and
                // submitted in lower case; a null referrer stays null and handleReferrer ignores
                // it.
                final String referrerUrl = installReferrer == null ? null : installReferrer.toLowerCase();
                handleReferrer(referrerUrl);
            } catch (RemoteException e) {
                e.printStackTrace();
            }


        }
        // The connection is ended after any response code, so each connect call reads the referrer
        // at most once.
        referrerClient.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {

    }
}
