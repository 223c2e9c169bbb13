package app.core;

/** Told when a tracked item's state changes. */
public interface TaskStateListener {
    /**
     * Gets the item's type, the event with its new state, and the item itself.
     */
    void onStateChanged(ItemType itemType, StateEvent event, Object item);
}
