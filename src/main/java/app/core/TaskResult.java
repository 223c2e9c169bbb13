package app.core;

/** A task's tag and the value it worked on. */
public class TaskResult {
    /**
     * Both are untyped, so callers cast them.
     */
    public final Object tag;
    public final Object value;

    public TaskResult(Object tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    public Object getTag() {
        return tag;
    }

    public Object getValue() {
        return value;
    }
}
