// Stand-in for the Play services ads media-content-changed listener binder interface.
package app.core;

import android.os.IInterface;

public interface MediaContentListener extends IInterface {
    void onMediaContentChanged();
}
