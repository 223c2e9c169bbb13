/*
 * Runnable that reports a failed connection to the ad client's callback, passing a
 * ConnectionResult built from code 4.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionErrorTask implements Runnable {
    public final AdClient client;

    public ConnectionErrorTask(AdClient adClient) {
        this.client = adClient;
    }

    @Override
    public final void run() {
        AdClient.getCallback(this.client).onConnectionResult(new ConnectionResult(4));
    }
}
