/*
 * Holds a global ConfigProvider, starting at a default, that callers may replace across threads.
 */
package app.core;

public final class ConfigProviderHolder {
    public static final ConfigProvider defaultProvider = new DefaultConfigProvider(null);

    public static volatile ConfigProvider provider = defaultProvider;

    public static ConfigProvider getProvider() {
        return provider;
    }
}
