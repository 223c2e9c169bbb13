package app.core;

/** The share function's cap: a share counts as a show of the FUNC_SHARE placement. */
public class ShareController extends AdFrequencyCap {
    public ShareController(BaseApplication context, AdManagerHandler manager) {
        super(context, manager, AdSlot.FUNC_SHARE.getKey());
    }

    public void onShared() {
        // Each share counts as one show against the FUNC_SHARE cap.
        recordShow();
    }
}
