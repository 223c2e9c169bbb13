package app.core;

/** Told the ad settings' text. */
public interface SettingsListener {
    /**
     * Receives the ad settings as one string.
     */
    void onSettings(String settings);
}
