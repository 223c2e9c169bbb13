/*
 * Wraps an AsyncCallable as a task body for a RunnableTaskFuture. runInterruptibly calls it to get
 * an inner future, and afterRanInterruptibly either makes the outer future follow that inner one
 * or fails it with the error.
 */
package app.core;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

/** Starts an asynchronous task and completes the future with the future the task returns. */
public final class RunnableTaskBody<V> extends TaskBody<ListenableFuture<V>> {
    public final RunnableTaskFuture<V> future;
    public final AsyncCallable<V> source;

    public RunnableTaskBody(RunnableTaskFuture<V> future, AsyncCallable<V> source) {
        this.future = future;
        this.source = Preconditions.checkNotNull(source);
    }

    @Override
    public boolean isDone() {
        // Reports done as soon as the outer future is done, for example after a cancel.
        return future.isDone();
    }

    @Override
    public ListenableFuture<V> runInterruptibly() throws Exception {
        // A null from call goes to checkNotNull with this message, instead of being passed on as a
        // future.
        return Preconditions.checkNotNull(source.call(), "AsyncCallable.call returned null instead of a future");
    }

    @Override
    public void afterRanInterruptibly(ListenableFuture<V> result, Throwable error) {
        if (error == null) {
            future.setFuture(result);
        } else {
            future.setException(error);
        }
    }

    @Override
    public String toString() {
        return source.toString();
    }
}
