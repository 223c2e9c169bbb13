package app.core;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/** Executor service whose submitted tasks are RunnableTaskFutures, so callers can listen to them. */
public abstract class ListeningExecutorBase extends AbstractExecutorService {

    /**
     * Final, so submit and invokeAll always yield RunnableTaskFutures that callers can listen to;
     * subclasses cannot swap the task type.
     */
    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return RunnableTaskFuture.fromRunnable(runnable, value);
    }

    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return RunnableTaskFuture.fromCallable(callable);
    }
}
