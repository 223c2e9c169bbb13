package app.core;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class DefaultCipherFactory implements CipherFactory {
    @Override
    public final Object getCipher(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (provider == null) {
            return Cipher.getInstance(str);
        } else {
            return Cipher.getInstance(str, provider);
        }
    }

}
