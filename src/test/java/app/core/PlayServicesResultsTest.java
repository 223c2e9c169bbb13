/*
 * Plain JUnit tests, without Robolectric, for three pieces of the result plumbing. Two version
 * policies get fixed local and remote versions through a stub IVersions, and their selection value
 * is checked. The registry test fills both maps with marked and unmarked entries, then checks that
 * cancelPending fails only the marked ones and that cancelAll fails the rest with a different
 * status. The batch test checks that the outcome callback fires once, and only after every client
 * key has reported.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.dynamite.DynamiteModule;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Dynamite version policies, the pending result registry and the connection batch. */
public class PlayServicesResultsTest {
    /**
     * Returns fixed versions whatever the context and module id, so a policy's decision depends
     * only on the two numbers.
     */
    static DynamiteModule.VersionPolicy.IVersions versions(int local, int remote) {
        return new DynamiteModule.VersionPolicy.IVersions() {
            @Override
            public int getLocalVersion(Context context, String moduleId) {
                return local;
            }

            @Override
            public int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
                return remote;
            }
        };
    }

    static int select(DynamiteModule.VersionPolicy policy, int local, int remote) throws Exception {
        // A null context is passed, which works because the stub versions ignore it.
        return policy.selectModule(null, "module", versions(local, remote)).selection;
    }

    @Test
    public void versionPoliciesChooseLocalOrRemote() throws Exception {
        ModuleLoader preferRemote = new ModuleLoader();
        // In these cases ModuleLoader gives 1 when remote is above 0 even if local is higher (9
        // against 3); with remote 0 it gives -1 if a local version exists and 0 if neither does.
        assertEquals(1, select(preferRemote, 9, 3));
        assertEquals(-1, select(preferRemote, 5, 0));
        assertEquals(0, select(preferRemote, 0, 0));
        ModuleVersionSelector newest = new ModuleVersionSelector();
        // ModuleVersionSelector gives 1 on a tie (5, 5) and when only remote exists (0, 2), -1
        // when local is newer (6 against 5), and 0 when both are 0.
        assertEquals(1, select(newest, 5, 5));
        assertEquals(-1, select(newest, 6, 5));
        assertEquals(1, select(newest, 0, 2));
        assertEquals(0, select(newest, 0, 0));
    }

    /**
     * Wraps the failing status in a lambda Result, so a test can read which status cancelled the
     * result.
     */
    static final class StatusResult extends BasePendingResult<Result> {
        @Override
        protected Result createFailedResult(Status status) {
            return () -> status;
        }
    }

    @Test
    public void registryFailsMarkedResultsThenAll() {
        PendingResultRegistry registry = new PendingResultRegistry();
        StatusResult marked = new StatusResult();
        StatusResult unmarked = new StatusResult();
        ResultSource<String> markedCall = new ResultSource<>();
        ResultSource<String> unmarkedCall = new ResultSource<>();
        // The Boolean is the mark: true entries are the ones cancelPending must fail.
        registry.activePendingResults.put(marked, true);
        registry.activePendingResults.put(unmarked, false);
        registry.pendingClientCalls.put(markedCall, true);
        registry.pendingClientCalls.put(unmarkedCall, false);

        // Only the marked result and call fail, with DefaultCancelStatus; the unmarked ones stay
        // pending with no result or error.
        registry.cancelPending();
        assertSame(DefaultCancelStatus.STATUS, marked.getResult().getStatus());
        assertNull(unmarked.getResult());
        assertSame(DefaultCancelStatus.STATUS, ((StatusException) markedCall.getError()).status);
        assertNull(unmarkedCall.getError());

        // cancelAll fails the remaining entries with ForcedCancelStatus, while the marked result
        // keeps its earlier status instead of being failed again.
        registry.cancelAll();
        assertSame(DefaultCancelStatus.STATUS, marked.getResult().getStatus());
        assertSame(ForcedCancelStatus.STATUS, unmarked.getResult().getStatus());
        assertSame(ForcedCancelStatus.STATUS, ((StatusException) unmarkedCall.getError()).status);
    }

    /**
     * Puts results and errors into one list, so a test can check both the number of callbacks and
     * their kind.
     */
    static final class Outcome implements OutcomeCallback<Map<ClientKey<?>, String>> {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onResult(Map<ClientKey<?>, String> result) {
            calls.add(result);
        }

        @Override
        public void onError(ErrorResult error) {
            calls.add(error);
        }
    }

    @Test
    public void batchFiresOnceAllClientsReported() {
        ClientKey<?> ads = new ClientKey<>("ads");
        ClientKey<?> auth = new ClientKey<>("auth");
        Outcome outcome = new Outcome();
        ConnectionBatch batch = new ConnectionBatch(List.of(ads, auth), outcome);
        batch.onResult(ads, new ConnectionResult(0), "ads ok");
        // Only one of the two keys has reported, so nothing fires yet.
        assertEquals(0, outcome.calls.size());
        batch.onResult(auth, new ConnectionResult(0), "auth ok");
        // Once both have reported, onResult gets one map from each key to its value.
        assertEquals(List.of(Map.of(ads, "ads ok", auth, "auth ok")), outcome.calls);

        Outcome failed = new Outcome();
        batch = new ConnectionBatch(List.of(ads, auth), failed);
        // Result code 4 is an error. The batch still waits for auth, then calls onError once with
        // the per-key results instead of onResult.
        batch.onResult(ads, new ConnectionResult(4), "sign in required");
        batch.onResult(auth, new ConnectionResult(0), "auth ok");
        assertEquals(1, failed.calls.size());
        assertEquals(4, ((ErrorResult) failed.calls.get(0)).results.get(ads).getErrorCode());
    }
}
