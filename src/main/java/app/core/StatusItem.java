package app.core;

/** The outcome of a handler's run: status 0 done, 2 failed. */
public class StatusItem extends ItemType {
    public StatusItem(int status) {
        // Sets ItemType's inherited status field.
        this.status = status;
    }
}
