package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The character sets the app reads and writes text with.
 */
public class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    /**
     * Both fields refer to the same UTF-8 charset object.
     */
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
