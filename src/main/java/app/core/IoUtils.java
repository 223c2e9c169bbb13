package app.core;

import java.io.IOException;

/** I/O helpers. */
public final class IoUtils {
    private IoUtils() {
    }

    /** Closes the source, ignoring a failure to close. */
    public static void closeQuietly(DataSource source) {
        try {
            // Null is accepted, so this can run in a finally block before the source was opened.
            if (source != null) {
                source.close();
            }
        } catch (IOException ignored) {
        }
    }
}
