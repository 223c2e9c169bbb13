/*
 * Future that can be chained fluently. Each chaining method builds a step object that takes this
 * future as its input. It registers the step as this future's listener, run on the given executor
 * through ListenerExecutors.wrap, and returns the step as the next future in the chain. from
 * adapts any TaskFuture to this type.
 */
package app.core;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TransformableFuture<V> extends ValueFuture<V> {
    /**
     * An instance that is already transformable is returned as is. Anything else is wrapped.
     */
    public static <V> TransformableFuture<V> from(TaskFuture<V> taskFuture) {
        if (taskFuture instanceof TransformableFuture) {
            return (TransformableFuture) taskFuture;
        }
        return new WrappedTaskFuture<>(taskFuture);
    }

    /**
     * The step is built from this future, the exception class and the async fallback. The executor
     * itself is not null-checked here.
     */
    public final <X extends Throwable> TransformableFuture<V> catching(Class<X> cls, AsyncFunction<? super X, ? extends V> asyncFunction, Executor executor) {
        AsyncCatchingStep asyncCatchingStep = new AsyncCatchingStep<>(this, cls, asyncFunction);
        addListener(asyncCatchingStep, ListenerExecutors.wrap(executor, asyncCatchingStep));
        return asyncCatchingStep;
    }

    /**
     * Delegates the timeout to Timeouts.withTimeout with this future and the given scheduler.
     */
    public final TransformableFuture<V> timeout(long delay, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        return Timeouts.withTimeout(this, delay, timeUnit, scheduledExecutorService);
    }

    public final <T> TransformableFuture<T> transform(Function<? super V, T> syncFunction, Executor executor) {
        // Only the executor is null-checked here. The function is passed on unchecked.
        Preconditions.checkNotNull(executor);
        FunctionStep functionStep = new FunctionStep<>(this, syncFunction);
        addListener(functionStep, ListenerExecutors.wrap(executor, functionStep));
        return functionStep;
    }

    public final <T> TransformableFuture<T> transformAsync(AsyncFunction<? super V, T> asyncFunction, Executor executor) {
        // Only the function is null-checked here. The executor is handed to ListenerExecutors.wrap
        // unchecked.
        Preconditions.checkNotNull(asyncFunction);
        TransformStep transformStep = new TransformStep<>(this, asyncFunction);
        addListener(transformStep, ListenerExecutors.wrap(executor, transformStep));
        return transformStep;
    }

    /**
     * Synchronous counterpart of the async catching overload. Neither the function nor the
     * executor is checked here.
     */
    public final <X extends Throwable> TransformableFuture<V> catching(Class<X> cls, Function<? super X, ? extends V> syncFunction, Executor executor) {
        CatchingStep catchingStep = new CatchingStep<>(this, cls, syncFunction);
        addListener(catchingStep, ListenerExecutors.wrap(executor, catchingStep));
        return catchingStep;
    }
}
