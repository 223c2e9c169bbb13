package app.core;

/** Stream helpers. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Whether the error is the one some Android versions throw when getsockname fails on a socket. */
    public static boolean isSocketNameError(AssertionError e) {
        // Needs both a cause and a message, and matches on a substring of the message.
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}
