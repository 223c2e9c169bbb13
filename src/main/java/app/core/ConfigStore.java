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

    /** Listeners of the state of a tracked group (its ItemType), each with the item it shows. */
    public final Map<ItemType, Map<TaskStateListener, Object>> stateListeners = new HashMap<>();

    /**
     * Adding the same listener again for a type replaces the item it shows.
     */
    public synchronized void addListener(TaskStateListener listener, ItemType type, Object item) {
        Map<TaskStateListener, Object> map = stateListeners.get(type);
        // The first listener for a type creates that type's map.
        if (map == null) {
            map = new HashMap<>();
            stateListeners.put(type, map);
        }
        map.put(listener, item);
    }

    /** The group has a new state: each of its listeners is told. */
    public void setState(ItemType type, int state) {
        type.state = state;
        Map<TaskStateListener, Object> map;
        synchronized (this) {
            // Copied under the lock and called outside it, so a listener may add listeners without
            // deadlock or concurrent modification.
            map = stateListeners.containsKey(type) ? new HashMap<>(stateListeners.get(type)) : new HashMap<>();
        }
        for (Map.Entry<TaskStateListener, Object> e : map.entrySet()) {
            e.getKey().onStateChanged(type, new StateEvent(state), e.getValue());
        }
    }
}
