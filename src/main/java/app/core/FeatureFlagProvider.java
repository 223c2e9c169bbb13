package app.core;

public final class FeatureFlagProvider implements LazyProvider {
    /**
     * This is not final, so replacing it changes which flags every later isEnabled call reads.
     */
    public static FeatureFlagProvider INSTANCE = new FeatureFlagProvider();
    public final LazyProvider<FeatureFlags> provider;

    @Override
    public final Object get() {
        // The cast fails at run time if the wrapped provider yields anything other than
        // FeatureFlags.
        return (FeatureFlags) this.provider.get();
    }

    public FeatureFlagProvider() {
        this(Providers.of(new FeatureFlagsFactory()));
    }

    public FeatureFlagProvider(LazyProvider<FeatureFlags> provider) {
        this.provider = Providers.of(provider);
    }

    public static boolean isEnabled() {
        return ((FeatureFlags) INSTANCE.get()).isEnabled();
    }
}
