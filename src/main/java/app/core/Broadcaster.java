/*
 * Fans one call out to every registered listener, passing each call to that registration's own
 * executor, so listeners may run at once, later or on other threads.
 */
package app.core;

import java.util.Set;
import java.util.function.Consumer;

/** Calls every registered listener, each on its own executor. */
public class Broadcaster<T> {
    public final Set<Registration<T>> listeners;

    public Broadcaster(Set<Registration<T>> listeners) {
        this.listeners = listeners;
    }

    public void broadcast(final Consumer<T> call) {
        for (final Registration<T> registration : listeners) {
            // Each Runnable captures its own registration.
            registration.executor.execute(new Runnable() {
                @Override
                public void run() {
                    call.accept(registration.listener);
                }
            });
        }
    }
}
