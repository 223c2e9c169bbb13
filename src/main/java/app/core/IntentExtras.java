package app.core;

/** Extras of the intents that open the browser screen. */
public final class IntentExtras {
    /**
     * Holds the address the browser screen opens.
     */
    public static final String EXTRA_URL = "url";
}
