/*
 * Guards that either return the checked value unchanged, so a call can be used inline in an
 * assignment, or throw at once.
 */
package app.core;

/** Argument checks that throw at once. */
public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * The message is turned into text only when the check fails.
     */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void isTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
