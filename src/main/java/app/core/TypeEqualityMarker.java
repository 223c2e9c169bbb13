package app.core;

/**
 * A marker object that is equal to any other instance of this class.
 */
public class TypeEqualityMarker {
  /**
   * Any two markers compare equal; null and objects of other types never do.
   */
  @Override public boolean equals(Object o) {
    return (o instanceof TypeEqualityMarker);
  }

  /** Equal markers hash alike. */
  @Override public int hashCode() {
    return TypeEqualityMarker.class.hashCode();
  }
}
