package app.core;

/**
 * The work of a task future. It runs at most once while its future is not done, and the thread
 * running it can be interrupted through interruptTask.
 */
public abstract class TaskBody<T> implements Runnable {
    private Thread runner;

    @Override
    public final void run() {
        // Skipped once the future is done, e.g. cancelled before it ran.
        if (isDone()) {
            return;
        }
        synchronized (this) {
            // Set under the lock so interruptTask sees it. It is cleared in finally so a later
            // interrupt cannot hit the thread after it has moved on.
            runner = Thread.currentThread();
        }
        T result = null;
        Throwable error = null;
        try {
            result = runInterruptibly();
        } catch (Throwable t) {
            error = t;
        } finally {
            synchronized (this) {
                runner = null;
            }
        }
        // Runs outside the lock. The error is null on success, and the result is null on failure.
        afterRanInterruptibly(result, error);
    }

    public final synchronized void interruptTask() {
        if (runner != null) {
            runner.interrupt();
        }
    }

    public abstract boolean isDone();

    public abstract T runInterruptibly() throws Exception;

    public abstract void afterRanInterruptibly(T result, Throwable error);
}
