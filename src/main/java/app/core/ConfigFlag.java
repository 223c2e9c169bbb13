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

    public ConfigFlag(int n , String mFlagName, T vValue) {
        super();
        this.flagId = n;
        this.flagName = mFlagName;
        this.defaultValue = vValue;
        FlagRegistry.getInstance().register(this);
    }

    // The last argument is ignored; it only selects this overload.
    public ConfigFlag(int n, String mFlagName, Object vValue, BooleanFlag ignored) {
        this(n, mFlagName, (T) vValue);
    }

    public static ConfigFlag<Boolean> ofBoolean(int n, String s, Boolean bl) {
        return new BooleanFlag(n, s, bl);
    }

    public static ConfigFlag<Integer> ofInt(int n, String key, int vValue) {
        return new IntFlag(n, key, vValue);
    }

    public static ConfigFlag<Long> ofLong(int n, String s, long l) {
        return new LongFlag(n, s, l);
    }

    public static ConfigFlag<Float> ofFloat(int n, String s, float f) {
        return new FloatFlag(n, s, f);
    }

    public static ConfigFlag<String> ofString(int n, String mFlagName, String vValue) {
        return new StringFlag(n, mFlagName, vValue);
    }

    public static ConfigFlag<String> ofStringRegistered(int n, String mFlagName) {
        ConfigFlag<String> mFlag = ConfigFlag.ofString(n, mFlagName, null);
        FlagRegistry.getInstance().registerStringFlag(mFlag);
        return mFlag;
    }

    /** A flag of the default's type (Boolean, Integer, Long, Float, Double or String). */
    @SuppressWarnings("unchecked")
    public static <T> ConfigFlag<T> of(String name, T defaultValue) {
        Object flag;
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

    public static <T> ConfigFlag<T> create(String name, T defaultValue) {
        return of(name, defaultValue);
    }

    public static <T> ConfigFlag<T> define(String name, T defaultValue) {
        return of(name, defaultValue);
    }

    public abstract T readFromBundle(Bundle bundle);

    public abstract T readFromPrefs(SharedPreferences sharedPreferences);

    public abstract T readFromJson(JSONObject jSONObject);

    public abstract void writeToEditor(SharedPreferences.Editor sharedPreferen, T vValue);
}
