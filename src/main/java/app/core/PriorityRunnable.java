/*
 * Wraps a Runnable so that the thread running it first sets its own Android thread priority and
 * then runs the wrapped task.
 */
package app.core;

public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;
    public final int priority;

    public PriorityRunnable(Runnable delegate, int priority) {
        this.delegate = delegate;
        this.priority = priority;
    }

    @Override
    public final void run() {
        // The new priority stays on this thread after the task finishes.
        android.os.Process.setThreadPriority(priority);
        delegate.run();
    }
}
