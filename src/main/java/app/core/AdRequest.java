package app.core;

/** A placement's request: which placement asks. */
public class AdRequest {
    /**
     * The placement is fixed at construction.
     */
    public final AdSlot slot;

    public AdRequest(AdSlot slot) {
        this.slot = slot;
    }
}
