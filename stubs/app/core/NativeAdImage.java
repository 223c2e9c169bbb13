// Stand-in for the Play services ads native image binder interface (INativeAdImage).
package app.core;

import android.net.Uri;
import android.os.IInterface;

public interface NativeAdImage extends IInterface {
    ObjectWrapper getDrawable();

    Uri getUri();

    double getScale();

    int getWidth();

    int getHeight();
}
