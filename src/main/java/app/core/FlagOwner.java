package app.core;

/** Holds a flag that a FlagResetRunnable clears before it runs its task. */
public class FlagOwner {
    /**
     * Volatile, so a clear made on one thread is seen by the task running on another.
     */
    public volatile boolean flag;
}
