/*
 * Receives Binder calls for the native ad view delegate interface and turns each transaction code
 * into a call on the NativeAdViewDelegate methods a subclass implements. asInterface gives callers
 * the in-process object when the binder is local and a proxy otherwise.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class NativeAdViewDelegateStub extends TransactionBinder implements NativeAdViewDelegate {
    public NativeAdViewDelegateStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    public static NativeAdViewDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A null binder yields null; the local lookup avoids a proxy round trip inside the same
        // process.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
        return localInterface instanceof NativeAdViewDelegate ? (NativeAdViewDelegate) localInterface : new NativeAdViewDelegateProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Arguments are read in the order the sender wrote them. Each handled code writes the
        // no-exception header before any result, and an unknown code returns false.
        switch (code) {
            case 1:
                setAssetView(data.readString(), ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 2: {
                ObjectWrapper wrapper = getAssetView(data.readString());
                reply.writeNoException();
                // The returned wrapper follows the no-exception header, the order a reader of the
                // reply expects.
                ParcelUtils.writeInterface(reply, wrapper);
                break;
            }
            case 3:
                setNativeAd(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 4:
                destroy();
                reply.writeNoException();
                break;
            case 5:
                // Reads the view binder first and then the int, matching the wire order.
                registerView(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                break;
            case 6:
                unregisterView(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 7:
                setAdChoicesView(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 8: {
                // Media content is unwrapped inline under its own descriptor: null stays null, a
                // local object is used as it is, and otherwise a proxy wraps the binder.
                IBinder binder = data.readStrongBinder();
                VideoAdBridge mediaContent;
                if (binder == null) {
                    mediaContent = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IMediaContent");
                    mediaContent = localInterface instanceof VideoAdBridge ? (VideoAdBridge) localInterface : new MediaContentProxy(binder);
                }
                setMediaContent(mediaContent);
                reply.writeNoException();
                break;
            }
            case 9:
                setClickConfirmingView(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            default:
                return false;
        }
        return true;
    }
}
