package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Logger named after a class; debug messages go out at the FINE level. */
public final class LogHelper {
    public final Logger logger;

    public LogHelper(Logger logger) {
        this.logger = logger;
    }

    public static LogHelper getLogger(Class<?> cls) {
        // The logger carries the full class name, e.g. "app.core.LogHelper".
        return new LogHelper(Logger.getLogger(cls.getName()));
    }

    /**
     * FINE is below java.util.logging's default INFO threshold, so these messages are dropped
     * unless the level is lowered.
     */
    public void debug(String message) {
        logger.log(Level.FINE, message);
    }
}
