package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Base of the app's futures, on the served Guava engine: completion by set, setException or
 * setFuture, listeners run on their executors, and the cancel() hook runs once the future is done.
 */
public abstract class AbstractFuture<V> extends com.google.common.util.concurrent.AbstractFuture<V>
        implements TaskFuture<V> {

    /**
     * Widened to public so code outside the class can complete it. Like Guava's set, it returns
     * false once the future is done or already bound to another future.
     */
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }

    /**
     * Final, so subclasses release what they hold in cancel() instead. Guava calls afterDone once,
     * after any completion, cancellation included.
     */
    @Override
    protected final void afterDone() {
        // This is the no-argument hook, not Future.cancel(boolean); it does not cancel anything.
        cancel();
    }

    /** Runs once when the future completes, whatever the outcome; releases what it held. */
    public void cancel() {
    }

    @Override
    public String pendingToString() {
        return super.pendingToString();
    }
}
