/*
 * Wraps a Runnable so running it first clears the owner's flag, then runs the delegate.
 */
package app.core;

public final class FlagResetRunnable implements Runnable {
    public final FlagOwner owner;
    public final Runnable delegate;

    public FlagResetRunnable(FlagOwner owner, Runnable delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        this.owner.flag = false;
        this.delegate.run();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
