package app.core;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Represents the pending result of an asynchronous request.
 */
public abstract class PendingResult<R> {

    /**
     * Listener used by a {@link PendingResult} to signal when it is ready.
     */
    public interface ResultCallback {

        /**
         * Called with the status of a pending result.
         *
         * @param status {@link Status} of the pending result.
         */
        void onResult(Status status);
    }

    // A result that a call completes once (PendingResults.call); continuations run after it.
    private R callResult;
    private Exception failure;
    private boolean done;
    private final List<Runnable> whenDone = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return done && failure == null;
    }

    public synchronized R getResult() {
        return callResult;
    }

    public final void complete(R value, Exception error) {
        List<Runnable> waiting;
        synchronized (this) {
            callResult = value;
            failure = error;
            done = true;
            waiting = new ArrayList<>(whenDone);
            whenDone.clear();
        }
        for (Runnable runnable : waiting) {
            runnable.run();
        }
    }

    /** The continuation's result, made on the executor once this one is complete. */
    public final <T> PendingResult<T> continueWith(final Executor executor, final Continuation<R, T> continuation) {
        final PendingResult<T> next = new PendingResult<T>() {
        };
        final PendingResult<R> self = this;
        Runnable step = new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.complete(continuation.then(self), null);
                        } catch (Exception e) {
                            next.complete(null, e);
                        }
                    }
                });
            }
        };
        synchronized (this) {
            if (!done) {
                whenDone.add(step);
                return next;
            }
        }
        step.run();
        return next;
    }
}
