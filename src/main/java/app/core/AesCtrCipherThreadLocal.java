package app.core;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * One AES-CTR Cipher per thread, since a Cipher is not safe to share.
 */
public final class AesCtrCipherThreadLocal extends ThreadLocal<Cipher> {
    @Override
    protected Cipher initialValue() {
        try {
            // Each thread builds its own cipher on its first get. initialValue cannot throw
            // checked exceptions, so a failure is wrapped.
            return (Cipher) new DefaultCipherFactory().getCipher("AES/CTR/NoPadding", null);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
