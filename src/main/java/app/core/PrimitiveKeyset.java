/*
 * Holds one key class and a map from each primitive class to its PrimitiveFactory, while
 * subclasses supply the type URL, key kind, parsing, checking and key factory. getPrimitive looks
 * up the requested class in that map and casts the factory's output to it. The LinkedHashMap keeps
 * the constructor's order, which is what getPrimaryClass relies on.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * One key type: how its keys are parsed and checked, the factory of new keys, and the primitives
 * its keys make, one PrimitiveFactory per primitive class (the first is the primary class).
 */
public abstract class PrimitiveKeyset {
    private final Class<?> keyClass;
    private final Map<Class<?>, PrimitiveFactory<?, ?>> factories = new LinkedHashMap<>();

    protected PrimitiveKeyset(Class<?> keyClass, PrimitiveFactory<?, ?>... primitiveFactories) {
        this.keyClass = keyClass;
        for (PrimitiveFactory<?, ?> factory : primitiveFactories) {
            // put returns the factory already stored for that class, so a second factory for the
            // same primitive class fails construction instead of replacing the first.
            if (factories.put(factory.getPrimitiveClass(), factory) != null) {
                throw new IllegalArgumentException("two factories for " + factory.getPrimitiveClass().getName());
            }
        }
    }

    public final Class<?> getKeyClass() {
        return keyClass;
    }

    public abstract String getTypeUrl();

    public abstract KeyMaterial.Kind getKeyType();

    public abstract ProtoMessage parseKey(ByteSequence serializedKey);

    public abstract void validateKey(ProtoMessage key) throws GeneralSecurityException;

    public abstract ProtoBase newKeyFactory();

    @SuppressWarnings("unchecked")
    public final <P> P getPrimitive(ProtoMessage key, Class<P> primitiveClass) throws GeneralSecurityException {
        PrimitiveFactory<?, ProtoMessage> factory = (PrimitiveFactory<?, ProtoMessage>) factories.get(primitiveClass);
        // The lookup uses the exact Class as key, so asking for a supertype of a registered
        // primitive class finds nothing and throws.
        if (factory == null) {
            throw new IllegalArgumentException("Requested primitive class " + primitiveClass.getName() + " not supported.");
        }
        return primitiveClass.cast(factory.createPrimitive(key));
    }

    public final Set<Class<?>> getSupportedClasses() {
        return Collections.unmodifiableSet(factories.keySet());
    }

    public final Class<?> getPrimaryClass() {
        // With no factories the primary class is Void.class rather than null; a keyset built from
        // ProtoKey.class alone, as ProtoKeyManager builds it, reports Void.
        return factories.isEmpty() ? Void.class : factories.keySet().iterator().next();
    }
}
