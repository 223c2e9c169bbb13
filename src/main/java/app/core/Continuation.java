package app.core;

/** Makes the next result from a completed one. */
public interface Continuation<R, T> {
    /**
     * May throw any Exception; the caller decides what a failure becomes.
     */
    T then(PendingResult<R> task) throws Exception;
}
