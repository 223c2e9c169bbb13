/*
 * Builds a RunnableFuture around a Callable or AsyncCallable by wrapping it in a TaskBody held in
 * the volatile task field. run executes that body and cancel may interrupt it; both then clear the
 * field, so once it is cleared a later run does nothing and pendingToString falls back to the
 * superclass.
 */
package app.core;

import com.google.common.util.concurrent.AsyncCallable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;

/**
 * A {@code RunnableFuture} that runs a task built from a {@code Callable} or an {@code AsyncCallable}.
 */
public final class RunnableTaskFuture<V> extends AbstractTaskFuture<V>
    implements RunnableFuture<V> {

  public static <V> RunnableTaskFuture<V> fromCallable(Callable<V> callable) {
    return new RunnableTaskFuture<>(callable);
  }

  // null after the task has run or after cancel()
  public volatile TaskBody<?> task;

  public RunnableTaskFuture(AsyncCallable<V> asyncCallable) {
    this.task = new RunnableTaskBody(this, asyncCallable);
  }

  public RunnableTaskFuture(Callable<V> callable) {
    this.task = new CallableTaskBody(this, callable);
  }

  /**
   * The field is read once into a local so a concurrent run clearing it cannot cause a null
   * dereference; the body is interrupted only when wasInterrupted() reports true, and the field is
   * cleared either way.
   */
  @Override public final void cancel() {
    super.cancel();
    if (wasInterrupted()) {
      TaskBody<?> taskToInterrupt = this.task;
      if (taskToInterrupt != null) {
        taskToInterrupt.interruptTask();
      }
    }
    this.task = null;
  }

  @Override public final String pendingToString() {
    TaskBody<?> localTask = task;
    if (localTask != null) {
      return "task=[" + localTask + "]";
    }
    return super.pendingToString();
  }

  @Override public final void run() {
    TaskBody<?> localTask = task;
    if (localTask != null) {
      localTask.run();
    }
    this.task = null;
  }

  /**
   * Executors.callable returns the given result after the runnable completes, so the future yields
   * that result on success.
   */
  public static <V> RunnableTaskFuture<V> fromRunnable(Runnable runnable, V result) {
    return new RunnableTaskFuture<>(Executors.callable(runnable, result));
  }
}
