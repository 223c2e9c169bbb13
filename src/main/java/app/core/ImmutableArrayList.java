/*
 * Immutable list backed by the first length entries of an array and read in place; EMPTY uses a
 * zero-length array.
 */
package app.core;

public final class ImmutableArrayList<E> extends ImmutableList<E> {
  
  public static final ImmutableList<Object> EMPTY = new ImmutableArrayList<Object>(new Object[0], 0);

  
  public final transient Object[] elements;
  
  public final transient int length;

  /**
   * The array is stored as given, and any slots past length are ignored.
   */
  public ImmutableArrayList(Object[] array, int length) {
    this.elements = array;
    this.length = length;
  }

  
  @Override
  public final int copyInto(Object[] dst, int dstOffset) {
    System.arraycopy(elements, 0, dst, dstOffset, length);
    return dstOffset + length;
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }

  @Override
  public final E get(int index) {
	  // Bounds are checked against length, not against the backing array's size.
	  Preconditions.checkElementIndex(index, length);
	  return (E) elements[index];
  }

  @Override
  public final int internalArrayEnd() {
    return length;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final boolean isPartialView() {
    return false;
  }
}
