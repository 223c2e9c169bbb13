package app.core;

import java.util.concurrent.Executor;

/** Executors for listener callbacks; DEFAULT runs each callback at once on the calling thread. */
public final class CallbackExecutors {
    public static final Executor DEFAULT = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Runs inline, so a slow or throwing callback holds up or fails the caller itself.
            command.run();
        }
    };

    private CallbackExecutors() {
    }
}
