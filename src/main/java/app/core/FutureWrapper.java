/*
 * Forwards to a TaskFuture that the constructor checks is not null; delegate, delegateFuture and
 * delegateObject all return that same future.
 */
package app.core;

import java.util.concurrent.Future;

public class FutureWrapper<V> extends ForwardingFutureBase<V> {

    public final TaskFuture<V> future;

    public FutureWrapper(TaskFuture<V> future) {
        Preconditions.checkNotNull(future);
        this.future = future;
    }

    @Override
    public final TaskFuture<V> delegate() {
        return future;
    }

    @Override
    public final Future delegateFuture() {
        return delegate();
    }

    @Override
    public final Object delegateObject() {
        return delegate();
    }
}
