/*
 * Contract for reading an on/off flag or a ConfigValue by string key.
 */
package app.core;

public interface ConfigSource {
    boolean isEnabled(String key);

    ConfigValue getValue(String key);
}
