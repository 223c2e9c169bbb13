// Stand-in for the Play services API client: only the connection callbacks its users supply.
package app.core;

import android.os.Bundle;

public abstract class ApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }
}
