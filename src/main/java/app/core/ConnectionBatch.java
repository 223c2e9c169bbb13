/*
 * Collects connection results for a fixed set of client keys and reports once all distinct keys
 * have answered. If any result was a failure, the callback gets an ErrorResult holding every
 * result. Otherwise it gets the per-key messages.
 */
package app.core;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;
import java.util.Set;

public final class ConnectionBatch {
    public OutcomeCallback<Map<ClientKey<?>, String>> callback;
    public ArrayMap<ClientKey<?>, String> errorMessages;
    public ArrayMap<ClientKey<?>, ConnectionResult> results;
    public boolean hasError;
    public int pendingCount;

    /** Every key starts without a result; the callback fires once each has reported. */
    public ConnectionBatch(Iterable<? extends ClientKey<?>> keys, OutcomeCallback<Map<ClientKey<?>, String>> callback) {
        this.callback = callback;
        this.results = new ArrayMap<>();
        this.errorMessages = new ArrayMap<>();
        for (ClientKey<?> key : keys) {
            this.results.put(key, null);
        }
        // Duplicate keys collapse in the map, so this counts distinct keys. With no keys it starts
        // at 0, and onResult only reports when its decrement reaches 0.
        this.pendingCount = this.results.keySet().size();
    }

    public final Set<ClientKey<?>> getClientKeys() {
        return this.results.keySet();
    }

    public final void onResult(ClientKey<?> key, ConnectionResult result, String message) {
        this.results.put(key, result);
        this.errorMessages.put(key, message);
        this.pendingCount--;
        // One failing result marks the whole batch, and hasError is never cleared.
        if (!result.m()) {
            this.hasError = true;
        }
        if (this.pendingCount == 0) {
            if (this.hasError) {
                callback.onError(new ErrorResult(this.results));
                return;
            }
            this.callback.onResult(this.errorMessages);
        }
    }
}
