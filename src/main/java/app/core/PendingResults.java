/*
 * Runs a Callable on the given executor and returns a PendingResult at once, which the executor's
 * thread later completes with either the value or the exception.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Pending results made by running a call on an executor. */
public final class PendingResults {
    private PendingResults() {
    }

    public static <T> PendingResult<T> call(Executor executor, final Callable<T> callable) {
        final PendingResult<T> result = new PendingResult<T>() {
        };
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Any Exception from the call completes the result with a null value and that
                // exception; a Throwable that is not an Exception is not caught here.
                try {
                    result.complete(callable.call(), null);
                } catch (Exception e) {
                    result.complete(null, e);
                }
            }
        });
        return result;
    }
}
