/*
 * Typed configuration flags, each holding an id, a name and a default value, and registering
 * itself with the FlagRegistry singleton when it is constructed. The static factories choose the
 * concrete subclass from the value type. Subclasses supply reading a value from a Bundle,
 * SharedPreferences or JSON and writing one to a preferences editor.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A named configuration flag with a default value, registered on creation.
 *
 * @param <T> Type of the flag value: Boolean, Integer, Long, Float or String
 */
public abstract class ConfigFlag<T> {

    public final int flagId;
    public final String flagName;
    public final T defaultValue;

    public final String getName() {
        return flagName;
    }

    public final int getId() {
        return flagId;
    }

    public final T getDefaultValue() {
        return defaultValue;
    }

    public ConfigFlag(int id, String name, T defaultValue) {
        this.flagId = id;
        this.flagName = name;
        this.defaultValue = defaultValue;
        // Registration runs in the base constructor, so every subclass instance is registered as
        // soon as it is created, before any code in the subclass constructor body runs.
        FlagRegistry.getInstance().register(this);
    }

    // The last argument is ignored; it only selects this overload.
    public ConfigFlag(int id, String name, Object defaultValue, BooleanFlag ignored) {
        // The cast to T is unchecked because of erasure, so a default of the wrong type is not
        // caught here.
        this(id, name, (T) defaultValue);
    }

    public static ConfigFlag<Boolean> ofBoolean(int id, String name, Boolean defaultValue) {
        return new BooleanFlag(id, name, defaultValue);
    }

    public static ConfigFlag<Integer> ofInt(int id, String name, int defaultValue) {
        return new IntFlag(id, name, defaultValue);
    }

    public static ConfigFlag<Long> ofLong(int id, String name, long defaultValue) {
        return new LongFlag(id, name, defaultValue);
    }

    public static ConfigFlag<Float> ofFloat(int id, String name, float defaultValue) {
        return new FloatFlag(id, name, defaultValue);
    }

    public static ConfigFlag<String> ofString(int id, String name, String defaultValue) {
        return new StringFlag(id, name, defaultValue);
    }

    /**
     * Creates a String flag with a null default, and passes it to registerStringFlag as well as
     * the register call made by the constructor.
     */
    public static ConfigFlag<String> ofStringRegistered(int id, String name) {
        ConfigFlag<String> flag = ConfigFlag.ofString(id, name, null);
        FlagRegistry.getInstance().registerStringFlag(flag);
        return flag;
    }

    /** A flag of the default's type (Boolean, Integer, Long, Float, Double or String). */
    @SuppressWarnings("unchecked")
    public static <T> ConfigFlag<T> of(String name, T defaultValue) {
        Object flag;
        // Dispatches on the runtime type of the default, and every flag made here gets id 1. For
        // example, of("x", 5L) yields a LongFlag, while of("x", 5) yields an IntFlag. A null
        // default falls through to the String branch and gives a StringFlag with a null default.
        // Any other non-String type fails the String cast with a ClassCastException.
        if (defaultValue instanceof Boolean) {
            flag = new BooleanFlag(1, name, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            flag = new IntFlag(1, name, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            flag = new LongFlag(1, name, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            flag = new FloatFlag(1, name, (Float) defaultValue);
        } else if (defaultValue instanceof Double) {
            flag = new DoubleFlag(1, name, (Double) defaultValue);
        } else {
            flag = new StringFlag(1, name, (String) defaultValue);
        }
        return (ConfigFlag<T>) flag;
    }

    /**
     * Same result as of.
     */
    public static <T> ConfigFlag<T> create(String name, T defaultValue) {
        return of(name, defaultValue);
    }

    public static <T> ConfigFlag<T> define(String name, T defaultValue) {
        return of(name, defaultValue);
    }

    public abstract T readFromBundle(Bundle bundle);

    public abstract T readFromPrefs(SharedPreferences sharedPreferences);

    public abstract T readFromJson(JSONObject json);

    public abstract void writeToEditor(SharedPreferences.Editor editor, T value);
}
