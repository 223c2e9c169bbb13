package app.core;

import java.security.GeneralSecurityException;

/**
 * The data encapsulation of ECIES: the AEAD that encrypts the payload under the derived key
 * (ChaCha20-Poly1305, 32-byte keys).
 */
public final class DemHelper {
    public int getSymmetricKeySize() {
        // Must match the 32-byte key ChaCha20Poly1305 requires, or getAead throws.
        return 32;
    }

    public ChaCha20Poly1305 getAead(byte[] symmetricKey) throws GeneralSecurityException {
        return new ChaCha20Poly1305(symmetricKey);
    }
}
