// Stand-in for the Play services pending result base: holds the result once set, or a failed
// result built from a status when it is forced to fail first.
package com.google.android.gms.common.api.internal;

import app.core.PendingResult;
import app.core.Result;

import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {
    private R result;

    protected abstract R createFailedResult(Status status);

    public final synchronized boolean isReady() {
        return result != null;
    }

    public final synchronized void setResult(R value) {
        // A later result is silently dropped here; the SDK throws unless the failure was forced.
        if (result == null) {
            result = value;
        }
    }

    public final synchronized R getResult() {
        return result;
    }

    public final void forceFailureUnlessReady(Status status) {
        synchronized (this) {
            if (result != null) {
                return;
            }
        }
        setResult(createFailedResult(status));
    }
}
