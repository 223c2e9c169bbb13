// Stand-in for the app store's install-referrer service (the store app is not on this machine):
// it answers the referrer that a test or run gives it; a test registers it for the store's
// binding with Robolectric.
package app.core;

import android.os.Bundle;

public class StoreReferrerService extends InstallReferrerService.Stub {
    public final String referrer;

    public StoreReferrerService(String referrer) {
        this.referrer = referrer;
    }

    @Override
    public Bundle getInstallReferrer(Bundle request) {
        Bundle answer = new Bundle();
        answer.putString("install_referrer", referrer);
        // Both timestamps are always 0 here, unlike the store's real answer.
        answer.putLong("referrer_click_timestamp_seconds", 0L);
        answer.putLong("install_begin_timestamp_seconds", 0L);
        return answer;
    }
}
