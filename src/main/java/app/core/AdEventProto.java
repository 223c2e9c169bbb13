package app.core;

/** The ad event record's enums. */
public final class AdEventProto {
    /**
     * Holds only enums; never instantiated.
     */
    private AdEventProto() {
    }

    /** Which part of the SDK an ad event comes from. */
    public enum AdType {
        AD_LOADER
    }
}
