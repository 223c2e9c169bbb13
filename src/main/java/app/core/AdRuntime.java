package app.core;

/** The ad runtime is restricted while the ad plugin "amxlk" is not running. */
public final class AdRuntime {
    private AdRuntime() {
    }

    /**
     * True before the plugin is constructed; AdSlot.getHandler cannot be used then.
     */
    public static boolean isRestricted() {
        return AdManagerHandler.getInstance() == null;
    }
}
