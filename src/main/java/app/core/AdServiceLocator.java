/*
 * Holds one signal client created with the class and an error reporter built on its first request.
 */
package app.core;

import java.util.concurrent.Executors;

/** The ad SDK's shared services: the signal client and the error reporter. */
public final class AdServiceLocator {
    private static final AdSignalClient SIGNAL_CLIENT = new AdSignalClient();
    private static EventReporter errorReporter;

    private AdServiceLocator() {
    }

    public static AdSignalClient getSignalClient() {
        return SIGNAL_CLIENT;
    }

    /**
     * Synchronized so concurrent first callers share one reporter, built from the application
     * instance with its own single-thread executor.
     */
    public static synchronized EventReporter getErrorReporter() {
        if (errorReporter == null) {
            errorReporter = EventReporter.create(BaseApplication.getInstance(), Executors.newSingleThreadExecutor());
        }
        return errorReporter;
    }
}
