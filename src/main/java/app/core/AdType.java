package app.core;

/** How a banner came to the banner controller. */
public enum AdType {
    /**
     * Distinct from AdEventProto.AdType despite the same name.
     */
    DIRECT_BANNER
}
