package app.core;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** Starts the utility library (Blankj utilcode) on the Application. */
public final class LibraryInitializer {
    /**
     * Call with the Application before any other utilcode call needs it.
     */
    public static void init(Application app) {
        Utils.init(app);
    }
}
