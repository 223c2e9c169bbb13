/*
 * Binder proxy for the listener named by the descriptor string; onMediaContentChanged sends a
 * one-way transaction with code 2 and the parcel from obtainData.
 */
package app.core;

import android.os.IBinder;

public final class MediaContentChangedListenerProxy extends ProxyBase implements MediaContentListener {
    public MediaContentChangedListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
    }

    @Override
    public final void onMediaContentChanged() {
        transactOneway(2, obtainData());
    }
}
