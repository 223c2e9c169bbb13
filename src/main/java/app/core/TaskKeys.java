package app.core;

/** Keys of tasks. */
public final class TaskKeys {
    /**
     * No instances; this only holds Key.
     */
    private TaskKeys() {
    }

    /** The key a task is filed under. */
    public static final class Key {
    }
}
