/*
 * run is the step's trigger once the previous future completes. It reads that future's outcome,
 * passes on a failure or cancellation, or applies the function and hands the result to
 * setResultValue. FunctionStep overrides applyFunction and setResultValue. previous and function
 * are cleared on the first run, and cancel also clears them.
 */
package app.core;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Runs when the previous future completes: a failure or cancellation passes on as it is, a value
 * goes through the function. This base applies an AsyncFunction and takes on the future it
 * returns; FunctionStep applies a plain function.
 */
public class TransformStep<I, O> extends TransformableFuture<O> implements Runnable {
    public TaskFuture<? extends I> previous;
    public Object function;

    public TransformStep(TaskFuture<? extends I> previous, Object function) {
        this.previous = Preconditions.checkNotNull(previous);
        this.function = Preconditions.checkNotNull(function);
    }

    @Override
    public final void run() {
        TaskFuture<? extends I> input = previous;
        Object localFunction = function;
        // Already cancelled, or already run because the fields are null: there is nothing to do.
        if (isCancelled() || input == null || localFunction == null) {
            return;
        }
        // The fields are cleared before any work, so a second run returns at once and the
        // references are let go.
        previous = null;
        function = null;
        Object sourceResult;
        try {
            // Futures.getDone needs a completed input. An input that is not done throws
            // IllegalStateException, which the RuntimeException branch makes this future's
            // failure.
            sourceResult = Futures.getDone(input);
        } catch (CancellationException e) {
            // A cancelled input cancels this step too, without interrupting.
            cancel(false);
            return;
        } catch (ExecutionException e) {
            // The ExecutionException is unwrapped, so this step fails with the input's own cause.
            setException(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            setException(e);
            return;
        }
        Object result;
        try {
            // Any throwable from the function becomes this future's failure instead of escaping
            // run.
            result = applyFunction(localFunction, sourceResult);
        } catch (Throwable t) {
            setException(t);
            return;
        }
        setResultValue(result);
    }

    public Object applyFunction(Object function, Object sourceResult) throws Exception {
        // A null from the AsyncFunction goes to the not-null check. Whatever that throws is caught
        // in run and becomes this step's failure.
        return Preconditions.checkNotNull(((AsyncFunction) function).apply(sourceResult),
                "AsyncFunction.apply returned null instead of a future");
    }

    public void setResultValue(Object result) {
        // This step's outcome becomes the outcome of the future the function returned.
        setFuture((ListenableFuture<? extends O>) result);
    }

    /** Once done, a cancellation reaches the previous future too. */
    @Override
    public void cancel() {
        // A cancelled step passes the cancellation back to a previous future that has not yet
        // fired, with the same interrupt choice.
        TaskFuture<? extends I> input = previous;
        if (input != null && isCancelled()) {
            input.cancel(wasInterrupted());
        }
        previous = null;
        function = null;
    }

    @Override
    public String pendingToString() {
        // Until run clears them, the pending text shows the previous future and the function.
        return previous == null ? super.pendingToString() : "previous=[" + previous + "], function=[" + function + "]";
    }
}
