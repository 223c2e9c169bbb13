/*
 * Reads and writes one float flag value through a Bundle, SharedPreferences or JSON, and each
 * source falls back to the flag's default.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** A Float flag; in a Bundle its key carries the prefix "com.google.android.gms.ads.flag.". */
public final class FloatFlag extends ConfigFlag<Float> {
    public FloatFlag(int type, String flagName, Float defaultValue) {
        super(type, flagName, defaultValue);
    }

    @Override
    public Float readFromBundle(Bundle bundle) {
        // Only the Bundle key carries the prefix; preferences and JSON use the bare name.
        String key = "com.google.android.gms.ads.flag." + getName();
        return bundle.containsKey(key) ? bundle.getFloat(key) : getDefaultValue();
    }

    @Override
    public Float readFromPrefs(SharedPreferences preferences) {
        return preferences.getFloat(getName(), getDefaultValue());
    }

    @Override
    public Float readFromJson(JSONObject json) {
        // optDouble gives the default when the name is missing or not a number, and the double is
        // then narrowed to float.
        return (float) json.optDouble(getName(), getDefaultValue());
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor, Float value) {
        editor.putFloat(getName(), value);
    }
}
