package app.core;

/** Names the source of a log entry. */
public class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }

    /**
     * Returns the bare name, so a tag can be joined straight into a string.
     */
    @Override
    public String toString() {
        return name;
    }
}
