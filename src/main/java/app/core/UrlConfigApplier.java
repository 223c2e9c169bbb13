package app.core;

import android.net.Uri;

/** Applies the settings that the ad layer's start URL carries in its query (app_id, app_key, lang). */
public final class UrlConfigApplier {
    public static void apply(AppConfig config, String url) {
        Uri uri = Uri.parse(url);
        // A missing parameter leaves the setting unchanged; an empty one is applied.
        if (uri.getQueryParameter("app_id") != null) {
            config.setAppId(uri.getQueryParameter("app_id"));
        }
        if (uri.getQueryParameter("app_key") != null) {
            config.setAppKey(uri.getQueryParameter("app_key"));
        }
        if (uri.getQueryParameter("lang") != null) {
            config.setLanguage(uri.getQueryParameter("lang"));
        }
    }
}
