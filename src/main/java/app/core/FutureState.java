package app.core;

/**
 * Pairs a future with a Boolean completion signal. Both fields are public and mutable.
 */
public final class FutureState {
    public ClientKey<?> future;
    public ResultCallback2<Boolean> completionSignal;

    public final ResultCallback2<Boolean> getCompletionSignal() {
        return this.completionSignal;
    }

    public final ClientKey<?> getFuture() {
        return this.future;
    }
}
