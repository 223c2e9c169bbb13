package app.core;

/** Told when a task failed. */
public interface FailureListener {
    /**
     * Receives the tag, the task's value and the throwable that ended it.
     */
    void onFailure(LogTag tag, Object value, Throwable error);
}
