/*
 * Reads and writes a named string flag from a Bundle, JSON or SharedPreferences, falling back to
 * the default value when the name is absent.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends ConfigFlag<String> {
  public StringFlag(int type, String flagName, String defaultValue) {
    super(type, flagName, defaultValue, null);
  }

  @Override public final String readFromBundle(Bundle bundle) {
    // Bundle keys carry a fixed prefix before the flag name, while JSON and preferences use the
    // bare name.
    String key = "com.google.android.gms.ads.flag." + getName();
    // containsKey is checked first, so a key present with a null value returns null rather than
    // the default.
    if (bundle.containsKey(key)) {
      return bundle.getString(key);
    }
    return getDefaultValue();
  }

  @Override public final void writeToEditor(SharedPreferences.Editor editor, String value) {
    editor.putString(getName(), value);
  }

  @Override public final String readFromJson(JSONObject json) {
    return json.optString(getName(), getDefaultValue());
  }

  @Override public final String readFromPrefs(SharedPreferences preferences) {
    return preferences.getString(getName(), getDefaultValue());
  }
}
