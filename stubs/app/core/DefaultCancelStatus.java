// Stand-in for the Play services status that fails the calls a lost connection cancels.
package app.core;

import com.google.android.gms.common.api.Status;

public final class DefaultCancelStatus {
    public static final Status STATUS = new Status(14, "The connection was lost while the call was in progress.");

    private DefaultCancelStatus() {
    }
}
