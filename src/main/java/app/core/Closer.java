package app.core;

import java.io.Closeable;

/**
 * Closes the okio sources and sinks (and other streams) without throwing; null is skipped.
 */
public class Closer {
    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Any Exception from close is swallowed, runtime ones included; Errors still
            // propagate.
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
