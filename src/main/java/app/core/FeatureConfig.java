package app.core;

/**
 * A placement's settings as its handler hands them out; a feature placement (a box, the rate,
 * offer and share functions) may also carry the page it opens.
 */
public class FeatureConfig extends PlacementConfig {
    /**
     * The fields stay null and false until a handler sets them.
     */
    public String url;
    public boolean extraMenuEnabled;

    public String getUrl() {
        return url;
    }

    public boolean isExtraMenuEnabled() {
        return extraMenuEnabled;
    }
}
