package app.core;

/**
 * The show rules of one placement: counts its requests and shows and tells whether it may show.
 * The placement's controller and tracker are this policy.
 */
public interface AdFrequencyPolicy {
    void recordRequest();

    void recordShow();

    boolean canShow(AdConfig config);

    /**
     * A FeatureConfig is checked as an AdConfig, under the same cap.
     */
    default boolean shouldShow(FeatureConfig config) {
        return canShow(config);
    }

    /**
     * Alias of recordShow; implementing recordShow covers both.
     */
    default void recordShown() {
        recordShow();
    }
}
