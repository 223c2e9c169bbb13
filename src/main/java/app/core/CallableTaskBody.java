/*
 * Adapts a Callable to the task-body steps: runInterruptibly calls it, afterRanInterruptibly then
 * sets the future to the value or to the thrown error, and isDone asks the future.
 */
package app.core;

import java.util.concurrent.Callable;

/** Runs a callable and completes the future with its value or its exception. */
public final class CallableTaskBody<V> extends TaskBody<V> {
    public final RunnableTaskFuture<V> future;
    public final Callable<V> callable;

    public CallableTaskBody(RunnableTaskFuture<V> future, Callable<V> callable) {
        this.future = future;
        this.callable = Preconditions.checkNotNull(callable);
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public V runInterruptibly() throws Exception {
        return callable.call();
    }

    @Override
    public void afterRanInterruptibly(V result, Throwable error) {
        // A null error means success, so a callable that returned null sets null as the value.
        if (error == null) {
            future.set(result);
        } else {
            future.setException(error);
        }
    }

    @Override
    public String toString() {
        return callable.toString();
    }
}
