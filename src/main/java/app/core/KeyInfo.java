package app.core;

/**
 * One key of a keyset: its type, serialized key, id and whether it is enabled.
 */
public final class KeyInfo {
    public final String typeUrl;
    public final ByteSequence value;
    public final int keyId;
    public final boolean enabled;

    /**
     * value is stored as given, not copied; keyId is what a keyset's primary id refers to.
     */
    public KeyInfo(String typeUrl, ByteSequence value, int keyId, boolean enabled) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyId = keyId;
        this.enabled = enabled;
    }
}
