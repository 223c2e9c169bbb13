/*
 * Passes each task unchanged to the executor given at construction.
 */
package app.core;

import java.util.concurrent.Executor;

/** Runs the ad SDK's background tasks. */
public class TaskExecutor implements Executor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
