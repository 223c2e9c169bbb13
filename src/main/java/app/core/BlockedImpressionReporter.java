/*
 * Builds and sends a report that an impression with a given event id was blocked because the app
 * was in the background. The context supplies the package name and, together with the looper, is
 * handed to EventReportManager, which does the sending.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

public final class BlockedImpressionReporter {

  public final Context context;
  public final Looper looper;

  public BlockedImpressionReporter(Context context, Looper looper) {
    this.context = context;
    this.looper = looper;
  }

  public final void reportBackgroundBlock(String eventId) {
    EventReport.Builder eventReport = EventReport.newBuilder();
    eventReport.setPackageName(context.getPackageName());
    eventReport.setEventType(EventReport.EventType.BLOCKED_IMPRESSION);
    BlockedImpressionInfo.Builder blockedImpressionInfo = BlockedImpressionInfo.newBuilder();
    blockedImpressionInfo.setEventId(eventId);
    blockedImpressionInfo.setBlockedReason(
        BlockedImpressionInfo.BlockedReason.BLOCKED_REASON_BACKGROUND);
    eventReport.setBlockedImpressionInfo(blockedImpressionInfo);

    // The report is built only after the blocked-impression details are attached, and each call
    // creates its own EventReportManager.
    new EventReportManager(context, looper, eventReport.build()).send();
  }
}
