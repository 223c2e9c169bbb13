package app.core;

/** Asks whether a newer build is out; the app store is not reached here, so none ever is. */
public class UpdateChecker {
    public static UpdateChecker instance;
    public boolean updateAvailable;

    /**
     * Synchronized, so threads share one instance.
     */
    public static synchronized UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    public void check() {
        // Always leaves no update available.
        updateAvailable = false;
    }
}
