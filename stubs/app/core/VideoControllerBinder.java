// Stand-in for the Play services ads video controller binder interface.
package app.core;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Unlike the Play services video controller, it declares no calls.
 */
public interface VideoControllerBinder extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoController";

    static VideoControllerBinder asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof VideoControllerBinder ? (VideoControllerBinder) local : new Proxy(binder);
    }

    final class Proxy extends ProxyBase implements VideoControllerBinder {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
