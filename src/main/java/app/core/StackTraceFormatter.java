package app.core;

import android.util.Log;

/** An exception's stack trace as text. */
public final class StackTraceFormatter {
    private StackTraceFormatter() {
    }

    public static String format(Throwable throwable) {
        // The text also holds the traces of the causes.
        return Log.getStackTraceString(throwable);
    }
}
