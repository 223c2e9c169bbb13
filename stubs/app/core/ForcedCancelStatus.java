// Stand-in for the Play services status that fails every outstanding call when the client is torn
// down.
package app.core;

import com.google.android.gms.common.api.Status;

public final class ForcedCancelStatus {
    public static final Status STATUS = new Status(16, "The client was disconnected while the call was in progress.");

    private ForcedCancelStatus() {
    }
}
