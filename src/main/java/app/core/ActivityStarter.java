/*
 * Forwards to SafeLauncher.start and returns its result unchanged, adding nothing of its own.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

/** SafeLauncher under another name. */
public final class ActivityStarter {
    public static boolean start(Context context, Intent intent) {
        return SafeLauncher.start(context, intent);
    }
}
