/*
 * Holds a future and a Boolean outcome callback in public fields, with plain getters for each.
 */
package app.core;

public final class FutureState {
    public ClientKey<?> future;
    public OutcomeCallback<Boolean> completionSignal;

    public final OutcomeCallback<Boolean> getCompletionSignal() {
        return this.completionSignal;
    }

    public final ClientKey<?> getFuture() {
        return this.future;
    }
}
