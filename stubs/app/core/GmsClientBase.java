// Stand-in for the Play services base client: only the connection callbacks it reports through.
package app.core;

import android.os.Bundle;

public abstract class GmsClientBase {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }
}
