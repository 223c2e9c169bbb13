/*
 * Adapts an ApiClient.ConnectionCallbacks to GmsClientBase.ConnectionCallbacks by forwarding
 * onConnected and onConnectionSuspended, with their bundle and cause, unchanged to the wrapped
 * callback.
 */
package app.core;

import android.os.Bundle;

public final class ConnectionCallbacksDelegate implements GmsClientBase.ConnectionCallbacks {
    public final ApiClient.ConnectionCallbacks delegate;

    public ConnectionCallbacksDelegate(ApiClient.ConnectionCallbacks connectionCallbacks) {
        this.delegate = connectionCallbacks;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.delegate.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.delegate.onConnectionSuspended(cause);
    }
}
