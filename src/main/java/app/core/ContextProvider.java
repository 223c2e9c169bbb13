package app.core;

import android.content.Context;

/** Hands out the Context that code working for the Application should use. */
public interface ContextProvider {
    /**
     * Should give the Application's context, not an Activity's.
     */
    Context getContext();
}
