// Stand-in for the Play services ads native ad view delegate proxy: writes each call in the order
// NativeAdViewDelegateStub reads it, under the same transaction codes.
package app.core;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Unlike the Play services proxy, whose methods declare RemoteException, these methods declare
 * none, so a binder failure leaves transact unchecked.
 */
public final class NativeAdViewDelegateProxy extends ProxyBase implements NativeAdViewDelegate {
    public NativeAdViewDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    private void call(int code, Parcel data) {
        transact(code, data).recycle();
    }

    @Override
    public void setAssetView(String assetName, ObjectWrapper view) {
        Parcel data = obtainParcel();
        data.writeString(assetName);
        write(data, view);
        call(1, data);
    }

    @Override
    public ObjectWrapper getAssetView(String assetName) {
        Parcel data = obtainParcel();
        data.writeString(assetName);
        Parcel reply = transact(2, data);
        ObjectWrapper view = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return view;
    }

    @Override
    public void setNativeAd(ObjectWrapper nativeAd) {
        Parcel data = obtainParcel();
        write(data, nativeAd);
        call(3, data);
    }

    @Override
    public void destroy() {
        call(4, obtainParcel());
    }

    @Override
    public void registerView(ObjectWrapper view, int flags) {
        Parcel data = obtainParcel();
        write(data, view);
        data.writeInt(flags);
        call(5, data);
    }

    @Override
    public void unregisterView(ObjectWrapper view) {
        Parcel data = obtainParcel();
        write(data, view);
        call(6, data);
    }

    @Override
    public void setAdChoicesView(ObjectWrapper view) {
        Parcel data = obtainParcel();
        write(data, view);
        call(7, data);
    }

    @Override
    public void setMediaContent(VideoAdBridge mediaContent) {
        Parcel data = obtainParcel();
        write(data, mediaContent);
        call(8, data);
    }

    @Override
    public void setClickConfirmingView(ObjectWrapper view) {
        Parcel data = obtainParcel();
        write(data, view);
        call(9, data);
    }
}
