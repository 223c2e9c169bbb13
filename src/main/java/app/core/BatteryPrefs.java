/*
 * Stores a battery scale in the default SharedPreferences, which are cached statically on first
 * use; reads return 100 when no value is set.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BatteryPrefs {

    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs(Context context){
        if(prefs==null){
            prefs= PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs;
    }

    public static int getBatteryScale(Context context){
        return getPrefs(context).getInt("battery_scale",100);
    }

    public static void setBatteryScale(Context context,int scale){
        // apply() writes to disk in the background, but later reads see the new value at once.
        getPrefs(context).edit().putInt("battery_scale",scale).apply();
    }

}
