package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings of every placement by config id; a placement nobody configured gets the defaults.
 * The running ad plugin holds the store in use.
 */
public final class PlacementConfigStore {
    private static final PlacementConfigStore NO_PLUGIN = new PlacementConfigStore();

    public final Map<String, FeatureConfig> configs = new HashMap<>();

    public static PlacementConfigStore getInstance() {
        AdManagerHandler manager = AdManagerHandler.getInstance();
        // With no ad plugin running, a shared store supplies the defaults.
        return manager == null ? NO_PLUGIN : manager.configStore;
    }

    /**
     * Synchronized because the HashMap is filled on first lookup.
     */
    public synchronized FeatureConfig getConfig(String configId) {
        FeatureConfig config = configs.get(configId);
        if (config == null) {
            config = new FeatureConfig();
            // With no settings from the ad service, the rate dialog shows once a day.
            if (AdSlot.FUNC_RATE.getConfigId().equals(configId)) {
                config.showLimit = 1;
            }
            // Defaults are stored, so later calls return the same object and changes made to it
            // persist.
            configs.put(configId, config);
        }
        return config;
    }
}
