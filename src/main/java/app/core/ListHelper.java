package app.core;

/** The helper each ListRepository gets its own of. */
public class ListHelper {
}
