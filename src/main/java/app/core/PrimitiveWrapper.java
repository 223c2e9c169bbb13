/*
 * Wraps a keyset so the registry can request primitives from it by class.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.Set;

/**
 * Adapts a {@link PrimitiveKeyset} to the {@link PrimitiveRegistry.Container} interface.
 */
public final class PrimitiveWrapper implements PrimitiveRegistry.Container {
  public final PrimitiveKeyset keyset;

  public PrimitiveWrapper(PrimitiveKeyset keyset) {
    this.keyset = keyset;
  }

  @Override
  public final <Q> Primitive<Q> getPrimitive(Class<Q> primitiveClass)
      throws GeneralSecurityException {
    // An unsupported class makes the set constructor throw IllegalArgumentException, which is
    // rethrown as the checked GeneralSecurityException the interface declares.
    try {
      return new DefaultPrimitiveSet<Q>(keyset, primitiveClass);
    } catch (IllegalArgumentException e) {
      throw new GeneralSecurityException("Primitive type not supported", e);
    }
  }

  @Override
  public final Class<?> getPrimitiveClass() {
    // Returns the runtime class of the keyset object itself.
    return keyset.getClass();
  }

  @Override
  public final Primitive<?> newDefaultPrimitive() {
    // Uses the keyset's primary class and has no try block, so an IllegalArgumentException here
    // reaches the caller unchecked.
    return new DefaultPrimitiveSet<>(keyset, keyset.getPrimaryClass());
  }

  @Override
  public final Set<Class<?>> getSupportedClasses() {
    return keyset.getSupportedClasses();
  }

  @Override
  public final Class<?> getDefaultClass() {
    return null;
  }
}
