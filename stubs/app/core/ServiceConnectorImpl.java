// Stand-in for the Play services client's service binding supervisor: one real binding per
// component key, shared by every client connection bound to that key.
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ServiceConnectorImpl extends ServiceConnector {
    private final Context context;
    private final HashMap<ComponentKey, Binding> bindings = new HashMap<>();

    ServiceConnectorImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean bindService(ComponentKey key, ServiceConnection serviceConnection, String tag) {
        synchronized (bindings) {
            Binding binding = bindings.get(key);
            if (binding == null) {
                binding = new Binding();
                bindings.put(key, binding);
            } else if (binding.clients.contains(serviceConnection)) {
                throw new IllegalStateException("Connection already bound for " + key + " by " + tag);
            }
            binding.clients.add(serviceConnection);
            if (!binding.bound) {
                binding.bound = context.bindService(key.toIntent(context), binding, key.getFlags());
            } else if (binding.service != null) {
                // Already connected: the new client hears of it at once.
                serviceConnection.onServiceConnected(binding.component, binding.service);
            }
            return binding.bound;
        }
    }

    @Override
    public void unbindService(ComponentKey key, ServiceConnection serviceConnection, String tag) {
        synchronized (bindings) {
            Binding binding = bindings.get(key);
            if (binding == null || !binding.clients.remove(serviceConnection)) {
                throw new IllegalStateException("Connection not bound for " + key + " by " + tag);
            }
            // The Play services supervisor waits a short delay before it unbinds a service that
            // has no clients left, so a quick rebind can reuse the binding. This stub removes the
            // binding and unbinds at once when the last client leaves.
            if (binding.clients.isEmpty()) {
                bindings.remove(key);
                if (binding.bound) {
                    context.unbindService(binding);
                }
            }
        }
    }

    /** True while the service for the key is connected. */
    public boolean isConnected(ComponentKey key) {
        synchronized (bindings) {
            Binding binding = bindings.get(key);
            return binding != null && binding.service != null;
        }
    }

    private final class Binding implements ServiceConnection {
        final List<ServiceConnection> clients = new ArrayList<>();
        boolean bound;
        IBinder service;
        ComponentName component;

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            List<ServiceConnection> targets;
            synchronized (bindings) {
                service = binder;
                component = name;
                targets = new ArrayList<>(clients);
            }
            for (ServiceConnection client : targets) {
                client.onServiceConnected(name, binder);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            List<ServiceConnection> targets;
            synchronized (bindings) {
                service = null;
                component = name;
                targets = new ArrayList<>(clients);
            }
            for (ServiceConnection client : targets) {
                client.onServiceDisconnected(name);
            }
        }
    }
}
