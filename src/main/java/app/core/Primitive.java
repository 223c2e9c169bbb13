package app.core;

import java.security.GeneralSecurityException;

/**
 * Makes primitives of class P from serialized keys of the key types it supports.
 */
public interface Primitive<P> {
    P getPrimitive(ByteSequence serializedKey) throws GeneralSecurityException;

    /**
     * typeUrl names a key type; true means getPrimitive accepts keys of that type.
     */
    boolean doesSupport(String typeUrl);
}
