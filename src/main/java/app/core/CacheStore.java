package app.core;

import android.content.Context;

/**
 * MainActivity2's name for the direct downloads' records (DownloadDatabase).
 */
public class CacheStore extends DownloadDatabase {
    /**
     * Adds nothing of its own; every behaviour comes from DownloadDatabase.
     */
    public CacheStore(Context context) {
        super(context);
    }
}
