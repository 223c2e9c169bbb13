package app.core;

/** What a box placement shows. */
public class AdContent {
    /**
     * Fixed at construction; a box shows its feature settings' content.
     */
    public final FeatureConfig config;

    public AdContent(FeatureConfig config) {
        this.config = config;
    }

    public FeatureConfig getConfig() {
        return config;
    }
}
