package app.core;

import java.security.GeneralSecurityException;

/**
 * Turns the primitives of a keyset into one primitive of the class it names.
 */
public interface WrapperProvider {
    /**
     * Names the class that wrap's result stands for.
     */
    Class<?> getPrimitiveClass();

    Object wrap(PrimitiveGroup primitiveSet) throws GeneralSecurityException;
}
