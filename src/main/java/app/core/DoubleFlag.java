/*
 * Reads a Double flag from a Bundle, SharedPreferences or JSON, falling back to the default when
 * the value is absent, and writes it to preferences.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** A Double flag (kept in preferences as its bits); in a Bundle its key carries the prefix "com.google.android.gms.ads.flag.". */
public final class DoubleFlag extends ConfigFlag<Double> {
    public DoubleFlag(int type, String flagName, Double defaultValue) {
        super(type, flagName, defaultValue);
    }

    @Override
    public Double readFromBundle(Bundle bundle) {
        String key = "com.google.android.gms.ads.flag." + getName();
        // containsKey is checked first because getDouble returns 0.0, not the default, for a
        // missing key.
        return bundle.containsKey(key) ? bundle.getDouble(key) : getDefaultValue();
    }

    @Override
    public Double readFromPrefs(SharedPreferences preferences) {
        // SharedPreferences has no double type, so the value is kept as its long bits. The default
        // is encoded the same way, so a missing key decodes back to the exact default.
        return Double.longBitsToDouble(preferences.getLong(getName(), Double.doubleToLongBits(getDefaultValue())));
    }

    @Override
    public Double readFromJson(JSONObject json) {
        // optDouble returns the default when the key is missing or its value is not a number.
        return json.optDouble(getName(), getDefaultValue());
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor, Double value) {
        // This must stay in step with readFromPrefs, which decodes these bits.
        editor.putLong(getName(), Double.doubleToLongBits(value));
    }
}
