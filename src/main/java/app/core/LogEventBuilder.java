package app.core;

import java.nio.charset.StandardCharsets;

/** One event on its way into an EventLogger: its payload and event code. */
public final class LogEventBuilder {
    public final EventLogger logger;
    public final byte[] payload;
    /**
     * Stays 0 unless setEventCode is called before log.
     */
    public int eventCode;

    public LogEventBuilder(EventLogger logger, byte[] payload) {
        this.logger = logger;
        this.payload = payload;
    }

    public LogEventBuilder setEventCode(int eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    public void log() {
        // Writes "logName code payload", e.g. "net 7 hello"; bytes that are not UTF-8 become
        // replacement characters.
        logger.log(logger.logName + " " + eventCode + " " + new String(payload, StandardCharsets.UTF_8));
    }
}
