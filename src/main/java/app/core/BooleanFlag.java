/*
 * Reads and writes one Boolean setting under its flag name in a Bundle, SharedPreferences or JSON,
 * and falls back to the flag's default whenever the source lacks the key.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** A Boolean flag; in a Bundle its key carries the prefix "com.google.android.gms.ads.flag.". */
public final class BooleanFlag extends ConfigFlag<Boolean> {
    public BooleanFlag(int type, String flagName, Boolean defaultValue) {
        super(type, flagName, defaultValue);
    }

    @Override
    public Boolean readFromBundle(Bundle bundle) {
        // Only the Bundle read adds the prefix; prefs and JSON use the bare name, so a flag named
        // x is read from a Bundle under the prefix followed by x.
        String key = "com.google.android.gms.ads.flag." + getName();
        return bundle.containsKey(key) ? bundle.getBoolean(key) : getDefaultValue();
    }

    @Override
    public Boolean readFromPrefs(SharedPreferences preferences) {
        return preferences.getBoolean(getName(), getDefaultValue());
    }

    @Override
    public Boolean readFromJson(JSONObject json) {
        // optBoolean also returns the default when the value exists but is neither a boolean nor
        // the text true or false.
        return json.optBoolean(getName(), getDefaultValue());
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor, Boolean value) {
        editor.putBoolean(getName(), value);
    }
}
