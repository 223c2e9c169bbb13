package app.core;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdImageProxy extends ProxyBase implements NativeAdImage {
    public NativeAdImageProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    @Override
    public final ObjectWrapper getDrawable() {
        Parcel parcel;
        parcel = transact(1, obtainParcel());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final Uri getUri() {
        Parcel parcel;
        parcel = transact(2, obtainParcel());
        Uri uri = ParcelUtils.readParcelable(parcel, Uri.CREATOR);
        parcel.recycle();
        return uri;
    }

    @Override
    public final double getScale() {
        Parcel parcel;
        parcel = transact(3, obtainParcel());
        double readDouble = parcel.readDouble();
        parcel.recycle();
        return readDouble;
    }

    @Override
    public final int getWidth() {
        Parcel parcel;
        parcel = transact(4, obtainParcel());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final int getHeight() {
        Parcel parcel;
        parcel = transact(5, obtainParcel());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }
}
