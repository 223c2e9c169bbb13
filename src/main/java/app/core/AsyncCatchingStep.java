/*
 * Treats the fallback as an AsyncFunction of the thrown exception and sets this step's result to
 * the future it returns rather than to a plain value.
 */
package app.core;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** A CatchingStep whose fallback returns a future, which this step then takes on. */
public final class AsyncCatchingStep<V, X extends Throwable> extends CatchingStep<V, X> {

    public AsyncCatchingStep(TaskFuture<? extends V> input, Class<X> exceptionType, Object fallback) {
        super(input, exceptionType, fallback);
    }

    @Override
    public Object applyFallback(Object fallback, Throwable throwable) throws Exception {
        // A null return is stopped by checkNotNull with this message before it can reach
        // setFuture.
        return Preconditions.checkNotNull(((AsyncFunction) fallback).apply(throwable),
                "AsyncFunction.apply returned null instead of a future");
    }

    @Override
    public void setResultValue(Object result) {
        setFuture((ListenableFuture<? extends V>) result);
    }
}
