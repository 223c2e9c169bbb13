package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory
implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;
    public final int priority;

    public NamedThreadFactory(String name) {
        this(name, 0);
    }

    public NamedThreadFactory(String name, int threadPriority) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.threadName = name;
        this.priority = threadPriority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(new PriorityRunnable(runnable, this.priority));
        thread.setName(this.threadName);
        return thread;
    }
}
