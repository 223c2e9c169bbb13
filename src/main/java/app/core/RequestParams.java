package app.core;

/** An ad request's parameters: the banner size when a banner is asked for. */
public class RequestParams {
    public final com.google.android.gms.ads.AdSize banner;

    public RequestParams(com.google.android.gms.ads.AdSize banner) {
        this.banner = banner;
    }

    public com.google.android.gms.ads.AdSize getBanner() {
        return banner;
    }
}
