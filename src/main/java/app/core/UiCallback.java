package app.core;

/** What the app's screens ask of the Application beside the message bus. */
public interface UiCallback {
    /**
     * The plugin that uploads this user's ids.
     */
    UserMakePlugin getUserMakePlugin();

    void onTaskEvent(TaskEvent event);
}
