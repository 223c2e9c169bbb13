/*
 * Serves a FeatureToggle through the static instance field, which starts as one built around a
 * FeatureToggleSupplier. get forwards to the wrapped LazyProvider, and isFeatureEnabled casts that
 * result to FeatureToggle before reading isEnabled.
 */
package app.core;

public final class FeatureToggleProvider implements LazyProvider {

  public static FeatureToggleProvider instance = new FeatureToggleProvider();

  public final LazyProvider<FeatureToggle> toggleProvider;

  public FeatureToggleProvider(LazyProvider<FeatureToggle> toggleProvider) {
    this.toggleProvider = Providers.wrap(toggleProvider);
  }

  public FeatureToggleProvider() {
    this( Providers.wrap(new FeatureToggleSupplier()));
  }

  public static boolean isFeatureEnabled() {
    return ((FeatureToggle) instance.get()).isEnabled();
  }

  @Override
  public final Object get() {
    return toggleProvider.get();
  }
}
