/*
 * Supplies the fixed AD_LOADER ad type through a holder-backed factory.
 */
package app.core;

public final class AdLoaderTypeProvider implements Factory {

  public static AdLoaderTypeProvider create() {
    return AdLoaderTypeProviderHolder.getInstance();
  }

  @Override
  public final Object get() {
    AdEventProto.AdType type = AdEventProto.AdType.AD_LOADER;
    // An enum constant is never null, so this check cannot fail.
    Preconditions.checkNotNull(type, "Cannot return null from a non-@Nullable @Provides method");
    return type;
  }
}
