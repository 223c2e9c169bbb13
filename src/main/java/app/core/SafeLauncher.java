package app.core;

import android.content.Context;
import android.content.Intent;

/** Starts an Activity; a missing or refused target is only printed. */
public final class SafeLauncher {
    /**
     * Returns false instead of throwing: ActivityNotFoundException and SecurityException are both
     * RuntimeExceptions, so either ends here.
     */
    public static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
