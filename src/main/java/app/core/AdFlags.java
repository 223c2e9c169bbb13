/*
 * Declares four boolean config flags keyed by strings. Blocking and reporting background shows
 * default to true; async destroy and separate URL generation default to false.
 */
package app.core;

public final class AdFlags {
    public static ConfigFlag<Boolean> BLOCK_BACKGROUND_SHOW = ConfigFlag.create("gads:interstitial:block_background_show", true);
    public static ConfigFlag<Boolean> REPORT_BACKGROUND_BLOCK = ConfigFlag.create("gads:interstitial:report_background_block", true);
    public static ConfigFlag<Boolean> DESTROY_ASYNC = ConfigFlag.create("gads:interstitial:destroy_async", false);
    public static ConfigFlag<Boolean> SEPARATE_URL_GENERATION = ConfigFlag.create("gads:separate_url_generation:enabled", false);
}
