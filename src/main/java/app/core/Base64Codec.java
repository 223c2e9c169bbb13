/*
 * Decodes Base64 text by first encoding it as UTF-8 bytes, then decoding those with Android's
 * Base64 and DEFAULT flags.
 */
package app.core;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 text to bytes; null gives null.
 */
public class Base64Codec {
    public static byte[] decode(String text) throws UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        return Base64.decode(text.getBytes("UTF-8"), Base64.DEFAULT);
    }
}
