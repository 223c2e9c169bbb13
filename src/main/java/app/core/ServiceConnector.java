package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.common.base.Objects;

/**
 * Binds and unbinds service connections through a shared singleton.
 */
public abstract class ServiceConnector {

    /**
     * Guards only the creation of the singleton instance.
     */
    public static final Object lock = new Object();

    public static ServiceConnector instance;

    /**
     * Return the singleton instance, created from the application context on first use.
     */
    public static ServiceConnector getInstance(Context context) {
        // Creating under the lock means concurrent first calls build one instance. The application
        // context is kept instead of the caller's context, so no Activity is held.
        synchronized (lock) {
            if (instance == null) {
                instance = new ServiceConnectorImpl(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Convenience method for
     * {@link #unbindService(ComponentKey, ServiceConnection, String)}.
     *
     * @param packageName component package
     * @param action      component action
     * @param flags       binding flags
     */
    public final void unbindComponent(String packageName, String action, int flags,
                                      ServiceConnection serviceConnection, String tag) {
        // A new key is built on every call; equals and hashCode compare by value, so it matches a
        // key with the same package, action and flags.
        unbindService(new ComponentKey(packageName, action, flags), serviceConnection, tag);
    }

    /**
     * Binds the given service connection to the service described by the key.
     *
     * @param key               component info
     * @param serviceConnection connection that receives the service callbacks
     * @param tag               caller tag
     */
    public abstract boolean bindService(ComponentKey key, ServiceConnection serviceConnection,
                                        String tag);

    /**
     * Unbinds the given service connection from the service described by the key.
     *
     * @param key               component info
     * @param serviceConnection connection that receives the service callbacks
     * @param tag               caller tag
     */
    public abstract void unbindService(ComponentKey key, ServiceConnection serviceConnection, String tag);

    /**
     * Simple container to bundle a component name and action into one object.
     */
    protected static final class ComponentKey {
        public final String packageName;
        public final String action;
        public final ComponentName component;
        public final int flags;

        /**
         * Constructs a ComponentKey using the specified package name and action.
         *
         * @param packageName package name
         * @param action      action
         */
        public ComponentKey(String packageName, String action, int flags) {
            // Package name and action must both be non-empty; component stays null for every key
            // built here.
            Preconditions.checkNotEmpty(packageName);
            this.packageName = packageName;
            Preconditions.checkNotEmpty(action);
            this.action = action;
            component = null;
            this.flags = flags;
        }

        /**
         * Return the component name of this key.
         */
        public final ComponentName getComponent() {
            // Always null for keys from this constructor.
            return component;
        }

        /**
         * Return the action of this component.
         */
        public final String getAction() {
            return action;
        }

        /**
         * Return the binding flags.
         */
        public final int getFlags() {
            return flags;
        }

        /**
         * Keys with the same package and action but different flags are distinct, so a binding
         * made with one flag set is not found with another.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ComponentKey)) {
                return false;
            }
            ComponentKey k = (ComponentKey) o;
            return Objects.equal(packageName, k.packageName)
                    && Objects.equal(action, k.action)
                    && Objects.equal(component, k.component)
                    && flags == k.flags;
        }

        @Override
        public final int hashCode() {
            // Uses the same fields as equals, so equal keys hash equally.
            return Objects.hashCode(packageName, action, component, flags);
        }

        @Override
        public final String toString() {
            return action == null ? component.flattenToString() : action;
        }

        public final Intent toIntent(Context context) {
            return action != null ? new Intent(action).setPackage(packageName) :
                    new Intent().setComponent(component);
        }
    }

}
