/*
 * Reads an integer flag from a Bundle, shared preferences or JSON, falling back to the default
 * when the name is absent, and writes it to a preferences editor.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** A Integer flag; in a Bundle its key carries the prefix "com.google.android.gms.ads.flag.". */
public final class IntFlag extends ConfigFlag<Integer> {
    public IntFlag(int type, String flagName, Integer defaultValue) {
        super(type, flagName, defaultValue);
    }

    @Override
    public Integer readFromBundle(Bundle bundle) {
        String key = "com.google.android.gms.ads.flag." + getName();
        // containsKey is checked first because getInt returns 0, not the flag's default, for a
        // missing key.
        return bundle.containsKey(key) ? bundle.getInt(key) : getDefaultValue();
    }

    @Override
    public Integer readFromPrefs(SharedPreferences preferences) {
        return preferences.getInt(getName(), getDefaultValue());
    }

    @Override
    public Integer readFromJson(JSONObject json) {
        return json.optInt(getName(), getDefaultValue());
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor, Integer value) {
        editor.putInt(getName(), value);
    }
}
