/*
 * Wraps an executor so that a RejectedExecutionException from execute fails the given future
 * instead of reaching the caller.
 */
package app.core;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Executors for listeners: a listener the executor rejects fails its future. */
public final class ListenerExecutors {
    private ListenerExecutors() {
    }

    public static Executor wrap(Executor delegate, AbstractFuture<?> future) {
        Preconditions.checkNotNull(delegate);
        Preconditions.checkNotNull(future);
        // The direct executor runs commands in place and does not reject them, so it is returned
        // unwrapped.
        if (delegate == MoreExecutors.directExecutor()) {
            return delegate;
        }
        return command -> {
            try {
                delegate.execute(command);
            } catch (RejectedExecutionException e) {
                future.setException(e);
            }
        };
    }
}
