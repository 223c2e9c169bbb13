/*
 * Reports client events and errors to an EventLogger that is created asynchronously on the given
 * executor. Each report builds a ClientLogEvent on the calling thread, stamping it with the
 * package name, the duration, the shared static status and any exception, message or error text.
 * It then chains onto the logger task, so the event is logged with its code once the logger
 * exists. The returned result is true when logging ran and false when creating the logger failed.
 */
package app.core;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Executor;

public final class EventReporter {
  /**
   * Static and volatile, so one status is shared by every reporter and a change made on any thread
   * shows in later reports.
   */
  public static volatile ClientLogEvent.Status status = ClientLogEvent.Status.UNKNOWN;

  public final Context context;
  public final Executor executor;
  public final PendingResult<EventLogger> serviceTask;

  public EventReporter(Context context, Executor executor, PendingResult<EventLogger> serviceTask) {
    this.context = context;
    this.executor = executor;
    this.serviceTask = serviceTask;
  }

  public static void setStatus(ClientLogEvent.Status newStatus) {
    status = newStatus;
  }

  public static EventReporter create(Context context, Executor executor) {
    // The logger is created once per reporter, and every report waits on this same task.
    PendingResult<EventLogger> serviceTask =
        PendingResults.call(executor,
            () -> new EventLogger(context, "GLAS", null));
    return new EventReporter(context, executor, serviceTask);
  }

  public final PendingResult<Boolean> report(int eventCode, long eventDurationMs) {
    return reportEvent(eventCode, eventDurationMs, null, null, null, null);
  }

  public final PendingResult<Boolean> reportError(int errorCode, long eventDurationMs, Exception exception) {
    return reportEvent(errorCode, eventDurationMs, exception, null, null, null);
  }

  /** An error report, as the task owners and the service locator send them. */
  public final PendingResult<Boolean> report(int errorCode, long eventDurationMs, Exception exception) {
    return reportError(errorCode, eventDurationMs, exception);
  }

  public final PendingResult<Boolean> reportWithMessage(
      int eventCode, long eventDurationMs, String message, Map<String, String> metrics) {
    return reportEvent(eventCode, eventDurationMs, null, message, null, null);
  }

  public final PendingResult<Boolean> reportFailure(int eventCode, String errorMessage) {
    return reportEvent(4007, 0L, null, null, null, errorMessage);
  }

  public final PendingResult<Boolean> reportEvent(
      int eventCode,
      long eventDurationMs,
      Exception exception,
      String message,
      Map<String, String> metrics,
      String errorMessage) {

    ClientLogEvent.Builder event = ClientLogEvent.newBuilder();
    event.setPackageName(context.getPackageName());
    event.setDurationMs(eventDurationMs);
    // The status is read when the event is built, so a later setStatus does not alter reports
    // already started.
    event.setStatus(status);
    if (exception != null) {
      event.setStackTrace(StackTraceFormatter.format(exception));
      event.setExceptionClass(exception.getClass().getName());
    }
    if (errorMessage != null) {
      event.setErrorMessage(errorMessage);
    }
    if (message != null) {
      event.setMessage(message);
    }

    // The continuation runs on the same executor; a failed logger task makes every report from
    // this reporter resolve to false without logging.
    return serviceTask.continueWith(executor, loggerTask -> {
      if (loggerTask.isSuccessful()) {
        EventLogger logger = loggerTask.getResult();
        LogEventBuilder logEvent = logger.newEvent(event.build().toByteArray());
        logEvent.setEventCode(eventCode);
        logEvent.log();
        return true;
      }
      return false;
    });
  }
}
