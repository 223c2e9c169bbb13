/*
 * Chains a recovery onto a future: run, called once the input is done, reads its outcome and
 * either passes it on or turns a matching failure into this future's value through the fallback
 * function. run clears the input, type and fallback fields before using them, so a second run, or
 * a run after cancel, does nothing.
 */
package app.core;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;

/**
 * Runs when the input future completes: a value passes on as it is, a failure of the given type
 * goes through the fallback function, any other failure passes on.
 */
public class CatchingStep<V, X extends Throwable> extends TransformableFuture<V> implements Runnable {
    public TaskFuture<? extends V> input;
    public Class<X> exceptionType;
    public Object fallback;

    public CatchingStep(TaskFuture<? extends V> input, Class<X> exceptionType, Object fallback) {
        this.input = Preconditions.checkNotNull(input);
        this.exceptionType = Preconditions.checkNotNull(exceptionType);
        this.fallback = Preconditions.checkNotNull(fallback);
    }

    @Override
    public final void run() {
        TaskFuture<? extends V> localInput = input;
        Class<X> localType = exceptionType;
        Object localFallback = fallback;
        if (isCancelled() || localInput == null || localType == null || localFallback == null) {
            return;
        }
        input = null;
        exceptionType = null;
        fallback = null;
        V value = null;
        Throwable throwable = null;
        try {
            value = Futures.getDone(localInput);
        } catch (ExecutionException e) {
            // getDone wraps the input's failure in ExecutionException; the type test sees its
            // cause, so an input that failed with IOException matches an exceptionType of
            // IOException.class.
            throwable = e.getCause();
        } catch (Throwable e) {
            throwable = e;
        }
        if (throwable == null) {
            set(value);
            return;
        }
        // Any other failure passes on unchanged, including the input's own CancellationException
        // unless the type matches it.
        if (!localType.isInstance(throwable)) {
            setException(throwable);
            return;
        }
        Object result;
        try {
            result = applyFallback(localFallback, throwable);
        } catch (Throwable t) {
            setException(t);
            return;
        }
        setResultValue(result);
    }

    /**
     * The fallback is held as Object and is cast to Function only here.
     */
    public Object applyFallback(Object fallback, Throwable throwable) throws Exception {
        return ((Function) fallback).apply(throwable);
    }

    public void setResultValue(Object result) {
        set((V) result);
    }

    /** Once done, a cancellation reaches the input future too. */
    @Override
    public void cancel() {
        TaskFuture<? extends V> localInput = input;
        // The input is cancelled only while it is still held, that is before run has taken it, and
        // gets whether this future was interrupted.
        if (localInput != null && isCancelled()) {
            localInput.cancel(wasInterrupted());
        }
        input = null;
        exceptionType = null;
        fallback = null;
    }
}
