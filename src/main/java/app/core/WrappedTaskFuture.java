/*
 * Adapts a TaskFuture into a TransformableFuture by forwarding cancellation, state queries,
 * blocking gets, listener registration and toString straight to the delegate. The wrapper holds no
 * result or state of its own, so it always agrees with the delegate.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A TransformableFuture that forwards every Future call to another TaskFuture. */
public final class WrappedTaskFuture<V> extends TransformableFuture<V> {
    public final TaskFuture<V> delegate;

    public WrappedTaskFuture(TaskFuture<V> delegate) {
        // The delegate is fixed here and never replaced.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling the wrapper cancels the underlying task itself.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Listeners are registered on the delegate, so they run with the given executor when its
        // result is set.
        delegate.addListener(listener, executor);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
