package app.core;

/** A box placement's web page: shown in a WebView that loads its URL. */
public class WebAdContent extends AdContent {
    /**
     * Fixed per content. The config is held by AdContent.
     */
    public final String url;

    public WebAdContent(String url, FeatureConfig config) {
        super(config);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
