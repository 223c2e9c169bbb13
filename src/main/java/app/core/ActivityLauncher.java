package app.core;

import android.content.Context;
import android.content.Intent;

/** Starts an Activity; one that no app answers is logged instead of thrown. */
public class ActivityLauncher {

    public static boolean launch(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
