package app.core;

import java.util.concurrent.Executor;

/** Owns a task that runs at most once at a time (OwnerTask); a failure goes to its error reporter. */
public class TaskOwner {
    /**
     * Monitor that getLock hands out. The static accessors do no locking themselves.
     */
    public final Object lock = new Object();
    public final Runnable task;
    public final EventReporter errorReporter;
    public boolean running;

    public TaskOwner(Runnable task, EventReporter errorReporter) {
        this.task = task;
        this.errorReporter = errorReporter;
    }

    /**
     * Each call hands a new OwnerTask wrapping this owner to the executor.
     */
    public void start(Executor executor) {
        executor.execute(new OwnerTask(this));
    }

    /**
     * These static accessors let OwnerTask, or any caller, reach the owner's lock, running flag,
     * task and error reporter.
     */
    public static Object getLock(TaskOwner owner) {
        return owner.lock;
    }

    public static boolean isRunning(TaskOwner owner) {
        return owner.running;
    }

    public static void setRunning(TaskOwner owner, boolean running) {
        owner.running = running;
    }

    public static void runTask(TaskOwner owner) {
        owner.task.run();
    }

    public static EventReporter getErrorReporter(TaskOwner owner) {
        return owner.errorReporter;
    }
}
