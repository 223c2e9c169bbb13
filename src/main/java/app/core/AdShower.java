package app.core;

import android.content.Context;

/** Shows a loaded full-screen ad. */
public interface AdShower {
    /**
     * Throws AdShowException when the ad cannot be shown.
     */
    void show(boolean isAutoShow, Context context) throws AdShowException;
}
