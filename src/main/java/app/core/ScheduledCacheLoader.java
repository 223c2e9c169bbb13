package app.core;

import java.util.concurrent.ScheduledExecutorService;

/** A cache loader with the executors and the refresh config it runs on. */
public class ScheduledCacheLoader {
    public final TaskExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final LoaderConfig config;

    /**
     * Holds the three parts as given; nothing is started or scheduled here.
     */
    public ScheduledCacheLoader(TaskExecutor executor, ScheduledExecutorService scheduler, LoaderConfig config) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.config = config;
    }
}
