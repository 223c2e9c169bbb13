/*
 * Returns a new ProvidedInstance on each get; getInstance returns the shared factory from
 * ProviderFactoryHolder.
 */
package app.core;

public final class ProviderFactory implements InstanceProvider {
   public static ProviderFactory getInstance() {
      return ProviderFactoryHolder.getInstance();
   }

   @Override
   public final Object get() {
      return new ProvidedInstance();
   }
}
