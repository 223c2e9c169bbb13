package app.core;

/** Gives the running app's feature flags. */
public final class FeatureFlagsFactory implements LazyProvider<FeatureFlags> {
    @Override
    public FeatureFlags get() {
        // This cast requires the Application to be a MainActivity2.
        return ((MainActivity2) BaseApplication.getInstance()).getFeatureFlags();
    }
}
