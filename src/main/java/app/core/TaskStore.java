package app.core;

/** The app's running tasks. */
public class TaskStore {
}
