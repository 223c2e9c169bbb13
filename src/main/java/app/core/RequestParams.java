package app.core;

import com.google.android.gms.ads.AdSize;

/** An ad request's parameters: the banner size when a banner is asked for. */
public class RequestParams {
    public final AdSize banner;

    public RequestParams(AdSize banner) {
        this.banner = banner;
    }

    public AdSize getBanner() {
        return banner;
    }
}
