package app.core;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared instance per class: the first create(cls) builds it through
 * create(cls, key), which subclasses override; later calls return the same object. A build may
 * itself create other classes (nested creation), so the lock is the re-entrant monitor and the map
 * is only read and written around the build.
 */
public class BaseFactory {
    public final BaseApplication app;
    public final Map<Class<?>, Object> instances = new HashMap<>();

    public BaseFactory(BaseApplication app) {
        this.app = app;
    }

    public synchronized <T> T create(Class<T> cls) {
        // The map holds at most one instance per class, so later calls return the cached object.
        Object instance = instances.get(cls);
        if (instance == null) {
            instance = create(cls, cls.getName());
            // Stored only after the build returns, so classes built during it are cached first.
            instances.put(cls, instance);
        }
        return cls.cast(instance);
    }

    /**
     * Builds a class no subclass lists, through its constructor that takes the Application (or a
     * Context), else its no-argument one.
     */
    public <T> T create(Class<T> cls, String key) {
        try {
            for (Constructor<?> c : cls.getConstructors()) {
                Class<?>[] types = c.getParameterTypes();
                // Takes the first public one-argument constructor whose parameter accepts the
                // Application, such as Context or BaseApplication. getConstructors has no fixed
                // order, so with several matches the choice is not fixed.
                if (types.length == 1 && types[0].isInstance(app)) {
                    return cls.cast(c.newInstance(app));
                }
            }
            // Otherwise there must be a public no-argument constructor, or this throws
            // IllegalStateException naming the key.
            return cls.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + key, e);
        }
    }

    /** A new instance on each call (ServiceFactory's repositories), never shared. */
    public <T> T getService(Class<T> cls) {
        // Goes straight to the build and skips the map, so each call gives a fresh instance.
        return getService(cls, cls.getName());
    }

    public <T> T getService(Class<T> cls, String type) {
        return create(cls, type);
    }

    public AppConfig getConfig() {
        // Shared through create, so every caller sees the same AppConfig.
        return create(AppConfig.class);
    }

    public AppSettings getSettings() {
        return create(AppSettings.class);
    }

    public ModuleStore getStore() {
        return create(ModuleStore.class);
    }
}
