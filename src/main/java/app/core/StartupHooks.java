package app.core;

import java.util.ArrayList;
import java.util.List;

/** Work that asked to run once the analytics settings are in place. */
public final class StartupHooks {
    public static final List<Runnable> hooks = new ArrayList<>();

    public static synchronized void run() {
        for (Runnable hook : hooks) {
            hook.run();
        }
        // Cleared after the loop, so each registered hook runs once. A hook that throws ends the
        // loop before the clear.
        hooks.clear();
    }
}
