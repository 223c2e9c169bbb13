/*
 * Supplies the wrapper for the WrappedPrimitive type: getPrimitiveClass reports that class, and
 * wrap returns a PrimitiveWrapper that only holds the given PrimitiveGroup.
 */
package app.core;

import java.util.logging.Logger;

public class PrimitiveWrapperFactory implements WrapperProvider {
  public static final Logger logger =
      Logger.getLogger(PrimitiveWrapperFactory.class.getName());

  // Returns the primitive class WrappedPrimitive which is associated with the wrapper.
  @Override
  public final Class<WrappedPrimitive> getPrimitiveClass() {
    return WrappedPrimitive.class;
  }

  @Override
  public final Object wrap(PrimitiveGroup primitiveSet) {
    // The raw PrimitiveGroup goes into a constructor expecting PrimitiveGroup<WrappedPrimitive>,
    // an unchecked conversion that nothing verifies at runtime.
    return new PrimitiveWrapper(primitiveSet);
  }

  static final class PrimitiveWrapper implements WrappedPrimitive {
    // the underlying primitive set.
    public final PrimitiveGroup<WrappedPrimitive> primitives;

    public PrimitiveWrapper(final PrimitiveGroup<WrappedPrimitive> primitives) {
      this.primitives = primitives;
    }
  }
}
