package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that runs listeners on their executors once it completes.
 */
public interface TaskFuture<V> extends Future<V> {
    /**
     * Each listener runs on the executor given with it.
     */
    void addListener(Runnable listener, Executor executor);
}
