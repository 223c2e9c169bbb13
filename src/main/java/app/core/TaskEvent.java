package app.core;

/** A task's progress as told to the Application. */
public class TaskEvent {
    public final ItemType task;
    public final int status;

    public TaskEvent(ItemType task, int status) {
        this.task = task;
        // The status is kept as the task reports it.
        this.status = status;
    }
}
