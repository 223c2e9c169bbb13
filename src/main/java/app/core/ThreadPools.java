/*
 * A cached thread pool: it reuses idle threads and starts new ones as tasks arrive, with no fixed
 * limit.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The ad SDK's background executor. */
public final class ThreadPools {
    public static final Executor executor = Executors.newCachedThreadPool();

    private ThreadPools() {
    }
}
