// Stand-in for the Play services ads media-content-changed listener binder interface; the tree
// also names it VideoAdCallback.
package app.core;

import android.os.IInterface;

public interface MediaContentListener extends IInterface {
    void onMediaContentChanged();
}
