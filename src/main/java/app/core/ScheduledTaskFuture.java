/*
 * Pairs a task future with the ScheduledFuture of its scheduler entry. Timing and ordering come
 * from the schedule, while results and cancellation go through the wrapped task.
 */
package app.core;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** A scheduled task: cancelling it also cancels its schedule. */
public final class ScheduledTaskFuture<V> extends FutureWrapper<V> implements ScheduledFuture<V> {
    public final ScheduledFuture<?> scheduled;

    public ScheduledTaskFuture(TaskFuture<V> task, ScheduledFuture<?> scheduled) {
        super(task);
        this.scheduled = scheduled;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        // The schedule is cancelled only when the task itself was cancelled, so cancelling a
        // finished task leaves the schedule untouched and returns false.
        if (cancelled) {
            scheduled.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return scheduled.getDelay(unit);
    }

    @Override
    public int compareTo(Delayed other) {
        return scheduled.compareTo(other);
    }
}
