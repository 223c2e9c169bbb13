package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every flag made, and the values read for them from a Bundle, preferences or JSON; a flag with no
 * value read gives its default.
 */
public final class FlagRegistry {
    private static final FlagRegistry INSTANCE = new FlagRegistry();

    /**
     * readFrom and update walk only this list, so an unregistered flag is never read and always
     * gives its default.
     */
    public final List<ConfigFlag<?>> flags = new ArrayList<>();
    public final List<ConfigFlag<String>> stringFlags = new ArrayList<>();
    public final Map<ConfigFlag<?>, Object> values = new HashMap<>();

    public static FlagRegistry getInstance() {
        return INSTANCE;
    }

    public static FlagRegistry getFlags() {
        return INSTANCE;
    }

    public synchronized void register(ConfigFlag<?> flag) {
        flags.add(flag);
    }

    /** String flags that are also sent on as they are (those made without a default). */
    public synchronized void registerStringFlag(ConfigFlag<String> flag) {
        stringFlags.add(flag);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(ConfigFlag<T> flag) {
        // This uses containsKey rather than a null check, so a stored null stays null instead of
        // falling back to the default.
        return values.containsKey(flag) ? (T) values.get(flag) : flag.getDefaultValue();
    }

    public synchronized void readFrom(Bundle bundle) {
        for (ConfigFlag<?> flag : flags) {
            // Every registered flag gets an entry here, so get no longer falls back to the
            // default; readFromBundle decides what a missing key gives.
            values.put(flag, flag.readFromBundle(bundle));
        }
    }

    public synchronized void readFrom(SharedPreferences preferences) {
        for (ConfigFlag<?> flag : flags) {
            values.put(flag, flag.readFromPrefs(preferences));
        }
    }

    /** Takes the values of the JSON config and keeps them in the editor for the next start. */
    public synchronized void update(JSONObject json, SharedPreferences.Editor editor) {
        for (ConfigFlag<?> flag : flags) {
            save(flag, json, editor);
        }
        // A single apply after every flag is written, so all flags are saved together.
        editor.apply();
    }

    private <T> void save(ConfigFlag<T> flag, JSONObject json, SharedPreferences.Editor editor) {
        T value = flag.readFromJson(json);
        // The new value takes effect in memory at once, as well as being kept for the next start.
        values.put(flag, value);
        flag.writeToEditor(editor, value);
    }
}
