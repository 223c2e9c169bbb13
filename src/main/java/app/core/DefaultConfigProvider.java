package app.core;

import org.json.JSONObject;

/** Reads switches and values from a JSON config; with none, every switch is off and every value null. */
public class DefaultConfigProvider implements ConfigProvider {
    public final JSONObject config;

    public DefaultConfigProvider(JSONObject config) {
        this.config = config;
    }

    @Override
    public boolean isEnabled(String key) {
        // A missing key counts as off; the strings "true" and "false" are also read as booleans.
        return config != null && config.optBoolean(key, false);
    }

    @Override
    public ConfigValue getValue(String key) {
        // Never null itself; only the wrapped value is null for a missing key.
        return new ConfigValue(config == null ? null : config.opt(key));
    }
}
