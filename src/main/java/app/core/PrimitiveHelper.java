package app.core;

import java.security.GeneralSecurityException;

@Deprecated
public final class PrimitiveHelper {
    @Deprecated
    public static PrimitiveObject getPrimitive(KeysetHandle keysetHandle, Primitive<PrimitiveObject> primitive) throws GeneralSecurityException {
        // Registers the wrapper before wrapping, and does so on every call.
        PrimitiveRegistry.registerWrapper(new PrimitiveWrapper());
        return (PrimitiveObject) PrimitiveRegistry.wrap(PrimitiveRegistry.getKeyedPrimitive(keysetHandle, (Primitive) null, PrimitiveObject.class));
    }
}
