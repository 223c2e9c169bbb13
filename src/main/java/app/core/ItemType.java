package app.core;

/** The type of a cached item group, task or result, with the status it reports (0 done, 2 failed). */
public class ItemType {
    /**
     * 0 means done and 2 means failed; no other status is named here.
     */
    public int status;

    public int getStatus() {
        return status;
    }

    /** The state of a tracked group (3: downloading). */
    public int state;

    public int getState() {
        return state;
    }
}
