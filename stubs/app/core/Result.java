// Stand-in for the Play services API result: every result carries its status.
package app.core;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
