package app.core;

import android.content.Context;

/** The video that was unlocked and waits to be played. */
public final class UnlockHelper {
    public static HistoryItem pending;

    /**
     * A new unlock replaces any video still waiting and starts its own day.
     */
    public static synchronized void onUnlocked(HistoryItem callback) {
        pending = callback;
        unlockedAt.put(callback.getId(), System.currentTimeMillis());
    }

    /** Takes the video waiting to be played, or null. */
    public static synchronized HistoryItem findPendingVideo(Context context) {
        // Taking clears it, so one unlock is played once.
        HistoryItem video = pending;
        pending = null;
        return video;
    }

    /** An unlock lasts one day. */
    public static final long UNLOCK_TIME = 86400000L;
    public static final java.util.Map<Long, Long> unlockedAt = new java.util.HashMap<>();

    public static synchronized boolean isUnlocked(long id) {
        Long time = unlockedAt.get(id);
        // An id unlocked 23 h ago is still unlocked; at 24 h it is not.
        return time != null && System.currentTimeMillis() - time < UNLOCK_TIME;
    }

    /** The video unlocked last and not yet played, or null. */
    public static synchronized HistoryItem getUnlockingItem(Context context) {
        // Reads the waiting video without clearing it.
        return pending;
    }

    /** What is left of the last unlock's day, 0 when none runs. */
    public static synchronized long getRemainingTime() {
        Long time = pending == null ? null : unlockedAt.get(pending.getId());
        // Unlocked 1 h ago leaves 82800000 ms; past the day it stays 0.
        return time == null ? 0 : Math.max(0, time + UNLOCK_TIME - System.currentTimeMillis());
    }

    /** Forgets every unlock and the video waiting to be played (debug menu). */
    public static synchronized void clearPlayRecords() {
        unlockedAt.clear();
        pending = null;
    }
}
