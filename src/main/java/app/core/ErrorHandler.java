package app.core;

/** Told why a full-screen ad did not show. */
public interface ErrorHandler {
    void reportBackgroundShow();

    /**
     * Carries the cause as an AdShowException; the other call has none.
     */
    void reportShowError(AdShowException e);
}
