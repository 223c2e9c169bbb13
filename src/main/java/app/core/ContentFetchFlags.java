package app.core;

public final class ContentFetchFlags {
    public static Flag<Long> contentAgeWeight = Flag.of("gads:content_age_weight", 1L);
    public static Flag<Boolean> enableContentFetching = Flag.of("gads:enable_content_fetching", true);
    public static Flag<Long> fingerprintNumber = Flag.of("gads:fingerprint_number", 10L);
    public static Flag<Long> contentLengthWeight = Flag.of("gads:content_length_weight", 1L);
    public static Flag<Long> minContentLength = Flag.of("gads:min_content_len", 11L);
    public static Flag<Long> sleepSeconds = Flag.of("gads:sleep_sec", 10L);
}
