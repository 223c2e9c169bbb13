// Stand-in for the Play services ad client: only the callback it reports connection results to.
package app.core;

import com.google.android.gms.common.ConnectionResult;

public final class AdClient {
    public interface Callback {
        void onConnectionResult(ConnectionResult result);
    }

    private final Callback callback;

    public AdClient(Callback callback) {
        this.callback = callback;
    }

    public static Callback getCallback(AdClient client) {
        return client.callback;
    }
}
