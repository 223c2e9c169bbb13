package app.core;

import com.google.common.base.Throwables;

/** A repeating task's future: it never succeeds, and fails when a run throws. */
public final class RepeatingTask extends AbstractTaskFuture<Void> implements Runnable {
    public final Runnable delegate;

    public RepeatingTask(Runnable delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    /**
     * A run that returns normally leaves the future pending, so it never succeeds.
     */
    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Throwable t) {
            // The future fails first. Then the throwable is rethrown: unchecked ones as they are,
            // checked ones wrapped in RuntimeException.
            setException(t);
            Throwables.throwIfUnchecked(t);
            throw new RuntimeException(t);
        }
    }
}
