// Stand-in for the Play services availability exception: the connection result of each client in
// a batch that had a failure.
package app.core;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;

public final class ErrorResult extends Exception {
    public final Map<ClientKey<?>, ConnectionResult> results;

    public ErrorResult(Map<ClientKey<?>, ConnectionResult> results) {
        super("connection failed for one or more clients");
        this.results = results;
    }
}
