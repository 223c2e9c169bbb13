/*
 * Each get() builds a new FeatureToggle over the content-fetching flag, which is read when
 * isEnabled is called.
 */
package app.core;

/** Gives the content-fetching switch. */
public final class FeatureToggleSupplier implements LazyProvider<FeatureToggle> {
    @Override
    public FeatureToggle get() {
        return new FeatureToggle(ContentFetchFlags.enableContentFetching);
    }
}
