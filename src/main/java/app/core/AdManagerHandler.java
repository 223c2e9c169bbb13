package app.core;

/**
 * The ad plugin "amxlk": holds the plugin config, the placements' settings and handlers (slot
 * store), the ad preferences and the charging-screen navigator. The placements (AdSlot) reach it through
 * getInstance(); the latest one created is the one in use.
 */
public class AdManagerHandler extends Module implements IFFPlugin {
    /**
     * Volatile, so a placement on any thread sees the newest plugin. It is null until one is
     * constructed, and AdSlot.getHandler fails while it is null.
     */
    public static volatile AdManagerHandler instance;

    public final AdPluginConfig config = new AdPluginConfig();
    public final PlacementConfigStore configStore = new PlacementConfigStore();
    public final AdPrefs prefs;
    public final SlotStore slotStore;
    public final INavigator navigator = new INavigator() {
        @Override
        public void setEnabled(boolean enabled) {
            // The navigator's switch is the charging-screen placement's own setting; flipping
            // either flips both.
            AdSlot.CHARGING_SCREEN.getHandler().getConfig().setEnabled(enabled);
        }

        @Override
        public boolean isEnabled() {
            return AdSlot.CHARGING_SCREEN.getHandler().getConfig().isEnabled();
        }
    };

    public AdManagerHandler(BaseApplication app, String name) {
        super(app, name);
        prefs = new AdPrefs(app, name);
        slotStore = new SlotStore(this);
        // Published last, after prefs and slotStore are set, so a reader that gets the instance
        // sees both.
        instance = this;
    }

    public static AdManagerHandler getInstance() {
        return instance;
    }

    public AdPluginConfig getConfig() {
        return config;
    }

    public AdPrefs getPrefs() {
        return prefs;
    }

    /** The engine that keeps the counters is the plugin itself. */
    public AdManagerHandler getEngine() {
        return this;
    }

    public SlotStore getSlotStore() {
        return slotStore;
    }

    @Override
    public INavigator getNavigator() {
        return navigator;
    }

    public boolean isSplashEnabled() {
        return AdSlot.SPLASH.isEnabled();
    }
}
