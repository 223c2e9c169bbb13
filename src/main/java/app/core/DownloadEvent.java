package app.core;

/**
 * A download task's status or progress report, posted on the bus as R.id.o6 / R.id.o2.
 */
public class DownloadEvent {
    public final long taskId;
    public final int status;
    public final String detail;
    /**
     * Only progress reports use the time; status sinks take none.
     */
    public final long timestamp;

    /**
     * Status and progress reports share this shape.
     */
    public DownloadEvent(long taskId, int status, String detail, long timestamp) {
        this.taskId = taskId;
        this.status = status;
        this.detail = detail;
        this.timestamp = timestamp;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
