/*
 * Reads and writes one Long flag from three stores: a Bundle under a prefixed key,
 * SharedPreferences and JSON under the bare flag name. Each read falls back to the flag's default
 * value.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** A Long flag; in a Bundle its key carries the prefix "com.google.android.gms.ads.flag.". */
public final class LongFlag extends ConfigFlag<Long> {
    public LongFlag(int type, String flagName, Long defaultValue) {
        super(type, flagName, defaultValue);
    }

    @Override
    public Long readFromBundle(Bundle bundle) {
        String key = "com.google.android.gms.ads.flag." + getName();
        // The Bundle key is checked first, so an absent key gives the default rather than the
        // Bundle's own fallback of 0.
        return bundle.containsKey(key) ? bundle.getLong(key) : getDefaultValue();
    }

    @Override
    public Long readFromPrefs(SharedPreferences preferences) {
        return preferences.getLong(getName(), getDefaultValue());
    }

    @Override
    public Long readFromJson(JSONObject json) {
        // optLong returns the default when the name is missing or its value is not a number.
        return json.optLong(getName(), getDefaultValue());
    }

    @Override
    public void writeToEditor(SharedPreferences.Editor editor, Long value) {
        // This only stages the value; the caller still has to apply or commit the editor.
        editor.putLong(getName(), value);
    }
}
