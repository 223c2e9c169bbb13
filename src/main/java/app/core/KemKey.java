package app.core;

/**
 * The result of a key encapsulation: the bytes sent to the recipient and the symmetric key both
 * sides derive.
 */
public final class KemKey {
    private final byte[] kemBytes;
    private final byte[] symmetricKey;

    public KemKey(byte[] kemBytes, byte[] symmetricKey) {
        // The arrays are stored as passed, so the caller's original arrays still share them.
        this.kemBytes = kemBytes;
        this.symmetricKey = symmetricKey;
    }

    public byte[] getKemBytes() {
        // A copy is returned on each call, so callers cannot change the stored bytes.
        return kemBytes.clone();
    }

    public byte[] getSymmetricKey() {
        return symmetricKey.clone();
    }
}
