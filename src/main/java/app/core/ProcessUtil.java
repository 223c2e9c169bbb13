package app.core;

import android.app.Application;
import android.os.Build;

/** Which of the app's processes this is: a secondary one is named "package:suffix". */
public final class ProcessUtil {
    public static boolean isMainProcess() {
        // Application.getProcessName needs API 28; on older versions every process is taken as the
        // main one.
        if (Build.VERSION.SDK_INT < 28) {
            return true;
        }
        String name = Application.getProcessName();
        // A null name is also taken as the main process.
        return name == null || !name.contains(":");
    }
}
