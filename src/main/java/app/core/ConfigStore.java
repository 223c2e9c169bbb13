package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The ids that MainActivity2.configureServices hands to the app's services. */
public class ConfigStore extends BaseModel {
    public final Map<String, String> values = new HashMap<>();

    public synchronized void putUserId(Context context, String userId) {
        values.put("user_id", userId);
    }

    public synchronized void putDeviceId(Context context, String deviceId) {
        values.put("device_id", deviceId);
    }

    public synchronized void putInstallSource(Context context, String installSource) {
        values.put("install_source", installSource);
    }

    public synchronized String get(String key) {
        return values.get(key);
    }
}
