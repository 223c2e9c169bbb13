/*
 * Holds one HeldInstance, created when the class initializes, and returns it on every call.
 */
package app.core;

public final class SingletonHolder {
   public static final HeldInstance INSTANCE = new HeldInstance();

   public static HeldInstance getInstance() {
      return INSTANCE;
   }
}
