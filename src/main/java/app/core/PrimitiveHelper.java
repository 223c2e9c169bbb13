/*
 * Gets a WrappedPrimitive for a keyset handle. It registers a PrimitiveWrapperFactory with
 * PrimitiveRegistry, then fetches the keyed primitive and wraps it through the registry.
 * Registration runs on every call, before the wrap.
 */
package app.core;

import java.security.GeneralSecurityException;

@Deprecated
public final class PrimitiveHelper {
    @Deprecated
    public static WrappedPrimitive getPrimitive(KeysetHandle keysetHandle, Primitive<WrappedPrimitive> primitive) throws GeneralSecurityException {
        PrimitiveRegistry.registerWrapper(new PrimitiveWrapperFactory());
        return (WrappedPrimitive) PrimitiveRegistry.wrap(PrimitiveRegistry.getKeyedPrimitive(keysetHandle, primitive, WrappedPrimitive.class));
    }
}
