package app.core;

/** A full-screen ad could not be shown. */
public class AdShowException extends Exception {
    /**
     * Carries only a message, no cause.
     */
    public AdShowException(String message) {
        super(message);
    }
}
