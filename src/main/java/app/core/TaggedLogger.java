/*
 * Logs tagged messages at four severity levels; only errors also take a throwable.
 */
package app.core;

public interface TaggedLogger {
    void logInfo(LogTag logTag, String message);

    void logDebug(LogTag logTag, String message);

    void logWarning(LogTag logTag, String message);

    void logError(LogTag logTag, String message, Throwable throwable);
}
