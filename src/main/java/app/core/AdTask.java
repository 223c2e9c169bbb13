package app.core;

/** A task of one ad event. */
public class AdTask {
    /**
     * Fixed at construction; the event id is read through params.
     */
    public final AdTaskParams params;

    public AdTask(AdTaskParams params) {
        this.params = params;
    }
}
