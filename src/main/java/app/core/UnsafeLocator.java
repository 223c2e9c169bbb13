package app.core;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/**
 * UnsafeLocator is a PrivilegedExceptionAction. When invoked, UnsafeLocator locates and returns the
 * Unsafe instance.
 *
 * <p>It does this by looking for an Unsafe member field. No matter what its name is, as long as it is an
 * instance of Unsafe.
 */
public class UnsafeLocator implements PrivilegedExceptionAction<Object> {
  /**
   * Locates the unsafe object provided by Java
   *
   * @return unsafe object provided by Java
   * @exception IllegalAccessException if a field of Unsafe cannot be read
   */
  @Override
  public Object run() throws IllegalAccessException {
    // Scans every declared field instead of looking one up by name, so the instance is found
    // whatever the field is called.
    for (Field field : Unsafe.class.getDeclaredFields()) {
      field.setAccessible(true);
      Object value = field.get(null);
      if (Unsafe.class.isInstance(value))
        return Unsafe.class.cast(value);
    }
    // Reached only when no declared field holds an Unsafe instance.
    throw new NoSuchFieldError("the Unsafe");
  }
}
