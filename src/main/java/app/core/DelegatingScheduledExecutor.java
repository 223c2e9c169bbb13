/*
 * Wraps a ScheduledExecutorService so that every scheduled task comes back as a
 * ScheduledTaskFuture. Each method first wraps the work in a task object, RunnableTaskFuture for
 * one-shot work and RepeatingTask for periodic work. It then hands that task to the delegate and
 * pairs the task with the delegate's own ScheduledFuture. The plain executor methods come from
 * DelegatingExecutorService, which is given the same delegate.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** {@link DelegatingExecutorService} that also schedules tasks. */
public final class DelegatingScheduledExecutor extends DelegatingExecutorService
    implements ScheduledListeningService, ScheduledExecutorService {

  public final ScheduledExecutorService scheduledDelegate; // the same service, typed for scheduling

  public DelegatingScheduledExecutor(ScheduledExecutorService delegate) {
    super(delegate);
    Preconditions.checkNotNull(delegate);
    this.scheduledDelegate = delegate;
  }

  @Override public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
    RunnableTaskFuture task = RunnableTaskFuture.fromCallable(callable);
    return new ScheduledTaskFuture(task, scheduledDelegate.schedule(task, delay, unit));
  }

  @Override
  public final ScheduledFuture scheduleAtFixedRate(
      Runnable command, long initialDelay, long period, TimeUnit unit) {
    // Periodic runs use a RepeatingTask rather than a one-shot future, since the delegate reruns
    // the same object every period.
    RepeatingTask task = new RepeatingTask(command);
    return new ScheduledTaskFuture(task, scheduledDelegate.scheduleAtFixedRate(task, initialDelay, period, unit));
  }

  @Override
  public final ScheduledFuture scheduleWithFixedDelay(
      Runnable command, long initialDelay, long delay, TimeUnit unit) {
    RepeatingTask task = new RepeatingTask(command);
    return new ScheduledTaskFuture(task, scheduledDelegate.scheduleWithFixedDelay(task, initialDelay, delay, unit));
  }

  @Override
  public final ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
    RunnableTaskFuture task = RunnableTaskFuture.fromRunnable(command, null);
    return new ScheduledTaskFuture(task, scheduledDelegate.schedule(task, delay, unit));
  }
}
