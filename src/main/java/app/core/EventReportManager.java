package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Sends one event report on its looper. No reporting service is linked into this build, so the
 * report goes to the log under the tag "EventReport".
 */
public final class EventReportManager {
    public static final String TAG = "EventReport";

    public final Context context;
    public final Looper looper;
    public final EventReport report;

    public EventReportManager(Context context, Looper looper, EventReport report) {
        this.context = context;
        this.looper = looper;
        this.report = report;
    }

    public void send() {
        // The post moves the log call onto the given looper's thread, so send returns before the
        // report is logged.
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, report.toString());
            }
        });
    }
}
