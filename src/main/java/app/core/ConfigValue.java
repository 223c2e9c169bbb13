package app.core;

/** One value of a config source. */
public final class ConfigValue {
    /**
     * May be null: DefaultConfigProvider wraps a missing key this way.
     */
    public final Object value;

    public ConfigValue(Object value) {
        this.value = value;
    }
}
