/*
 * Registers Application modules by name, keeps them in registration order, and puts auto-start
 * modules on the Application's message bus as listeners. All access is synchronized on the store.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The Application's modules by name, in registration order. */
public class ModuleStore {
    public final BaseApplication app;
    public final Map<String, Module> modules = new LinkedHashMap<>();

    public ModuleStore(BaseApplication app) {
        this.app = app;
    }

    /**
     * The entry is keyed by the name argument, not the provider's own name. Registering a name
     * again replaces its module but keeps the name's original position.
     */
    public synchronized void register(String name, ModuleProvider provider) {
        Module module = provider.getModule();
        modules.put(name, module);
        if (provider.isAutoStart()) {
            app.addListener(module);
        }
    }

    public synchronized Module find(String name) {
        return modules.get(name);
    }

    /**
     * Returns a copy, so callers can iterate without holding the lock and cannot change the store.
     */
    public synchronized Map<String, Module> getAll() {
        return new LinkedHashMap<>(modules);
    }
}
