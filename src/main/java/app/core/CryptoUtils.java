package app.core;

/**
 * The cipher that hides the stored site list. By the project owner's rule the list stays
 * undecoded: there is no working decoder here, so decrypt gives null and getWebSites reports
 * its failure.
 */
public class CryptoUtils {
    public static String decrypt(String data, String key) {
        // Always null, for any data and key, so callers must handle null.
        return null;
    }
}
