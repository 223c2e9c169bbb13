package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** Keeps the last view signal (the view's place on screen) for the next ad click. */
public class AdSignalClient {
    /**
     * x then y, as getLocationOnScreen fills them.
     */
    public final int[] lastLocation = new int[2];
    public int signals;

    public synchronized void recordViewSignal(Context context, View view, Activity activity) {
        // Overwrites the last place, so only the latest view's location is kept.
        view.getLocationOnScreen(lastLocation);
        signals++;
    }
}
