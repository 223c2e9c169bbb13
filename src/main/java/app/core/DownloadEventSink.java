package app.core;

/**
 * Receives the download events MainActivity2 takes off the bus.
 */
public interface DownloadEventSink {
    /**
     * Status events carry no timestamp, unlike progress events.
     */
    void onStatusEvent(long taskId, int status, String detail);

    void onProgressEvent(long taskId, int status, String detail, long timestamp);
}
