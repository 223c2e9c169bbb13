/*
 * Tracks outstanding pending results and client calls in weak-keyed synchronized maps, each key
 * paired with a flag. cancelPending fails only flagged entries with the default status, while
 * cancelAll fails every entry with the forced status.
 */
package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    /**
     * Weak keys drop an entry once its result is otherwise unreachable; the Boolean decides
     * whether cancelPending also fails it.
     */
    public final Map<BasePendingResult<?>, Boolean> activePendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<ResultSource<?>, Boolean> pendingClientCalls = Collections.synchronizedMap(new WeakHashMap<>());

    public final boolean hasPending() {
        return !this.activePendingResults.isEmpty() || !this.pendingClientCalls.isEmpty();
    }

    public final void cancelPending() {
        cancelResults(false, DefaultCancelStatus.STATUS);
    }

    public final void cancelAll() {
        cancelResults(true, ForcedCancelStatus.STATUS);
    }

    public final void cancelResults(boolean includeAll, Status status) {
        Map<BasePendingResult<?>, Boolean> results;
        // Each map is copied while holding its lock, as iteration over a synchronizedMap requires.
        // The failures then run on the copy, so callbacks that change the maps do not disturb the
        // loop.
        synchronized (this.activePendingResults) {
            results = new HashMap<>(this.activePendingResults);
        }
        Map<ResultSource<?>, Boolean> calls;
        synchronized (this.pendingClientCalls) {
            calls = new HashMap<>(this.pendingClientCalls);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : results.entrySet()) {
            // With includeAll false, entries flagged true, false and true fail only the two true
            // ones.
            if (includeAll || entry.getValue()) {
                entry.getKey().forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry<ResultSource<?>, Boolean> entry : calls.entrySet()) {
            if (includeAll || entry.getValue()) {
                entry.getKey().trySetError(new StatusException(status));
            }
        }
    }
}
