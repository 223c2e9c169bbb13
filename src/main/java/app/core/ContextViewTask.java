/*
 * Runnable that records a view signal for a given context, view and activity through the signal
 * client from AdServiceLocator. It holds the three values so that the work can run later, for
 * example on another thread.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class ContextViewTask implements Runnable {
    public final Context context;
    public final View view;
    public final Activity activity;

    public ContextViewTask(AdServiceLocator adServiceLocator, Context context, View view, Activity activity) {
        this.context = context;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any exception is handed to the error reporter with code 2020 and -1 instead of being
        // thrown out of run.
        try {
            AdServiceLocator.getSignalClient().recordViewSignal(this.context, this.view, this.activity);
        } catch (Exception e) {
            AdServiceLocator.getErrorReporter().report(2020, -1L, e);
        }
    }
}
