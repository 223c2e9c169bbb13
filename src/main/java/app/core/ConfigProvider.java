package app.core;

/** A config source the app swaps in through ConfigProviderHolder. */
public interface ConfigProvider extends ConfigSource {
}
