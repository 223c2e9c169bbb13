/*
 * Implements TaskFuture by passing each call on: Future calls go to delegateFuture(), listener
 * registration to delegate() and toString to delegateObject(), so the subclass decides which
 * object backs each group.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A TaskFuture that forwards every call to the future its subclass names. */
public abstract class ForwardingFutureBase<V> implements TaskFuture<V> {

    public abstract TaskFuture<V> delegate();

    public abstract Future delegateFuture();

    public abstract Object delegateObject();

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegateFuture().cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegateFuture().isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegateFuture().isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        // The raw Future's result is cast unchecked to V; a wrong type shows up only where the
        // caller uses the value.
        return (V) delegateFuture().get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return (V) delegateFuture().get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Listeners go to delegate(), not delegateFuture(), so they follow whichever TaskFuture
        // the subclass returns there.
        delegate().addListener(listener, executor);
    }

    @Override
    public String toString() {
        return delegateObject().toString();
    }
}
