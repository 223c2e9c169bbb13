package app.core;

/**
 * The primitive class PrimitiveWrapperFactory wraps keysets into; the tree also names it
 * PrimitiveObject.
 */
public interface WrappedPrimitive {
}
