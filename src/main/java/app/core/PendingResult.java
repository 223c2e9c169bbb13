package app.core;

import com.google.android.gms.common.api.Status;

/**
 * Represents the pending result of an asynchronous request.
 */
public abstract class PendingResult<R extends Result> {

    /**
     * Listener used by a {@link PendingResult} to signal when it is ready.
     */
    public interface ResultCallback {

        /**
         * Called with the status of a pending result.
         *
         * @param status {@link Status} of the pending result.
         */
        void onResult(Status status);
    }
}
