package app.core;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registered key types (by type URL) and wrappers (by primitive class); turns a keyset into its
 * primitives and those into one wrapped primitive.
 */
public final class PrimitiveRegistry {
    /**
     * Concurrent maps, so registration and lookup can happen on any thread.
     */
    private static final Map<String, Container> containers = new ConcurrentHashMap<>();
    private static final Map<Class<?>, WrapperProvider> wrappers = new ConcurrentHashMap<>();

    private PrimitiveRegistry() {
    }

    /** A registered key type. */
    public interface Container {
        <Q> Primitive<Q> getPrimitive(Class<Q> primitiveClass) throws GeneralSecurityException;

        Class<?> getPrimitiveClass();

        Primitive<?> newDefaultPrimitive();

        Set<Class<?>> getSupportedClasses();

        Class<?> getDefaultClass();
    }

    public static void registerKeyManager(PrimitiveKeyset keyset) {
        // A later key manager for the same type URL replaces the earlier one.
        containers.put(keyset.getTypeUrl(), new PrimitiveWrapper(keyset));
    }

    public static void registerWrapper(WrapperProvider wrapper) {
        // One wrapper per primitive class; a later registration replaces the earlier one.
        wrappers.put(wrapper.getPrimitiveClass(), wrapper);
    }

    /**
     * The primitives of the keyset's enabled keys, each made by the given key manager when it
     * supports the key's type, else by the registered key type.
     */
    public static <P> PrimitiveGroup<P> getKeyedPrimitive(KeysetHandle keysetHandle, Primitive<P> keyManager, Class<P> primitiveClass)
            throws GeneralSecurityException {
        PrimitiveGroup<P> group = new PrimitiveGroup<>(primitiveClass);
        for (KeyInfo key : keysetHandle.getKeys()) {
            // Disabled keys make no primitive and can never become primary.
            if (!key.enabled) {
                continue;
            }
            P primitive;
            // The given key manager takes precedence for the types it supports; with a null
            // manager only registered types are used.
            if (keyManager != null && keyManager.doesSupport(key.typeUrl)) {
                primitive = keyManager.getPrimitive(key.value);
            } else {
                Container container = containers.get(key.typeUrl);
                if (container == null) {
                    // One enabled key of an unknown type fails the whole keyset.
                    throw new GeneralSecurityException("No key manager found for key type " + key.typeUrl);
                }
                primitive = container.getPrimitive(primitiveClass).getPrimitive(key.value);
            }
            // The identifier is the prefix of this key's output: a version byte then the key id.
            byte[] identifier = ByteBuffer.allocate(5).put((byte) 1).putInt(key.keyId).array();
            KeyedPayload<P> entry = new KeyedPayload<>(primitive, identifier, key, null, key.keyId);
            group.add(entry);
            // The primary is the last enabled entry whose id matches; if none matches, the primary
            // stays null.
            if (key.keyId == keysetHandle.getPrimaryKeyId()) {
                group.setPrimary(entry);
            }
        }
        return group;
    }

    public static Object wrap(PrimitiveGroup<?> primitiveSet) throws GeneralSecurityException {
        WrapperProvider wrapper = wrappers.get(primitiveSet.getPrimitiveClass());
        // A group whose class has no wrapper is an error, not a null result.
        if (wrapper == null) {
            throw new GeneralSecurityException("No wrapper found for " + primitiveSet.getPrimitiveClass().getName());
        }
        return wrapper.wrap(primitiveSet);
    }
}
