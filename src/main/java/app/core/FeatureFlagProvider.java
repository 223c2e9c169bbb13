/*
 * Supplies FeatureFlags through a wrapped provider and keeps a static instance that isEnabled
 * queries. get delegates to that provider, and isEnabled casts the result to FeatureFlags.
 */
package app.core;

public final class FeatureFlagProvider implements LazyProvider {
    public static FeatureFlagProvider INSTANCE = new FeatureFlagProvider();
    public final LazyProvider<FeatureFlags> provider;

    @Override
    public final Object get() {
        return this.provider.get();
    }

    public FeatureFlagProvider() {
        this(Providers.of(new FeatureFlagsFactory()));
    }

    public FeatureFlagProvider(LazyProvider<FeatureFlags> provider) {
        // The given provider is wrapped again by Providers.of before it is stored.
        this.provider = Providers.of(provider);
    }

    public static boolean isEnabled() {
        return ((FeatureFlags) INSTANCE.get()).isEnabled();
    }
}
