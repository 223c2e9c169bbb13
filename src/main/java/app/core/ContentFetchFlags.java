/*
 * Declares the content-fetching flags as static fields built through ConfigFlag.of, so each
 * literal's type (Long or Boolean) picks the subclass and every flag registers itself when this
 * class is initialised.
 */
package app.core;

public final class ContentFetchFlags {
    public static ConfigFlag<Long> contentAgeWeight = ConfigFlag.of("gads:content_age_weight", 1L);
    public static ConfigFlag<Boolean> enableContentFetching = ConfigFlag.of("gads:enable_content_fetching", true);
    public static ConfigFlag<Long> fingerprintNumber = ConfigFlag.of("gads:fingerprint_number", 10L);
    public static ConfigFlag<Long> contentLengthWeight = ConfigFlag.of("gads:content_length_weight", 1L);
    public static ConfigFlag<Long> minContentLength = ConfigFlag.of("gads:min_content_len", 11L);
    public static ConfigFlag<Long> sleepSeconds = ConfigFlag.of("gads:sleep_sec", 10L);
}
