/*
 * Holds a value together with its key bytes, KeyInfo, AesCtrKeyFormat params and version; the byte
 * array is copied both on the way in and on the way out.
 */
package app.core;

import java.util.Arrays;

public final class KeyedPayload<P> {

    public final P value;
    public final byte[] bytes;
    public final KeyInfo keyInfo;
    public final AesCtrKeyFormat params;
    public final int version;

    public KeyedPayload(P value, byte[] bytes, KeyInfo keyInfo, AesCtrKeyFormat params, int version) {
        this.value = value;
        // Because of the copy, later changes to the caller's array do not reach this object; a
        // null array fails here.
        this.bytes = Arrays.copyOf(bytes, bytes.length);
        this.keyInfo = keyInfo;
        this.params = params;
        this.version = version;
    }

    public final P getValue() {
        return value;
    }

    public final KeyInfo getKeyInfo() {
        return keyInfo;
    }

    public final byte[] getBytes() {
        if (bytes == null) return null;
        return Arrays.copyOf(bytes, bytes.length);
    }

    public final AesCtrKeyFormat getParams() {
        return params;
    }
}
