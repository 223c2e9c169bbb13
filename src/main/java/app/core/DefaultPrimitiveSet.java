package app.core;

import java.security.GeneralSecurityException;

/**
 * Makes primitives of one class from one key type's keys: a serialized key is parsed, validated
 * and handed to the key type's factory for that class.
 */
public final class DefaultPrimitiveSet<P> implements Primitive<P> {
    private final PrimitiveKeyset keyset;
    private final Class<P> primitiveClass;

    /** Throws IllegalArgumentException when the key type makes no primitive of that class. */
    public DefaultPrimitiveSet(PrimitiveKeyset keyset, Class<P> primitiveClass) {
        // Void.class is always accepted, even when the key type does not list it.
        if (!keyset.getSupportedClasses().contains(primitiveClass) && primitiveClass != Void.class) {
            throw new IllegalArgumentException("Given internalKeyMananger " + keyset + " does not support primitive class " + primitiveClass.getName());
        }
        this.keyset = keyset;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public P getPrimitive(ByteSequence serializedKey) throws GeneralSecurityException {
        // Parse, validate, then build: a key that fails validation never reaches the factory.
        ProtoMessage key = keyset.parseKey(serializedKey);
        keyset.validateKey(key);
        return keyset.getPrimitive(key, primitiveClass);
    }

    @Override
    public boolean doesSupport(String typeUrl) {
        // Matches only this key type's URL, compared exactly.
        return keyset.getTypeUrl().equals(typeUrl);
    }
}
