package app.core;

import android.app.Application;

/** Which of the app's processes this is: a secondary one is named "package:suffix". */
public final class ProcessUtil {
    public static boolean isMainProcess() {
        String name = Application.getProcessName();
        return name == null || !name.contains(":");
    }
}
