package app.core;

import java.security.GeneralSecurityException;

/**
 * Base class for building a primitive of type PrimitiveT from a key of type KeyT; primitiveClass
 * identifies which primitive is produced.
 */
public abstract class PrimitiveFactory<PrimitiveT, KeyT> {

    public final Class<PrimitiveT> primitiveClass;

    /**
     * @param primitiveClass the PrimitiveT class instance
     */
    public PrimitiveFactory(Class<PrimitiveT> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    /**
     * @return primitive's class object.
     */
    public final Class<PrimitiveT> getPrimitiveClass() {
        return primitiveClass;
    }

    /**
     * Creates a primitive corresponding to 'key'.
     *
     * @param key the key material used to initialize the primitive
     * @return a PrimitiveT-instance
     */
    public abstract PrimitiveT createPrimitive(KeyT key) throws GeneralSecurityException;
}
