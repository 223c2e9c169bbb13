/*
 * Gives the app one lazily created, process-wide single-thread executor. register queues a
 * Runnable, so jobs run one at a time in the order they were handed in.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the app's background work, one job after another. */
public class WorkScheduler {
    public static WorkScheduler instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The context is not used. synchronized keeps two first callers from each creating an
     * instance.
     */
    public static synchronized WorkScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new WorkScheduler();
        }
        return instance;
    }

    public void register(Runnable worker) {
        executor.execute(worker);
    }
}
