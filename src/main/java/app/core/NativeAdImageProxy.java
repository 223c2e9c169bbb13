/*
 * Client-side binder proxy for a native ad image. Each getter sends an empty request parcel with
 * its own transaction code, from 1 to 5, reads a single value from the reply and then recycles the
 * reply. The values it reads are the drawable wrapper, a Uri, a double scale, and an int width and
 * height.
 */
package app.core;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdImageProxy extends ProxyBase implements NativeAdImage {
    public NativeAdImageProxy(IBinder iBinder) {
        // The descriptor string written to each request; the remote side must expect this same
        // interface name.
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    @Override
    public final ObjectWrapper getDrawable() {
        // The value is read into a local before recycle, since a recycled parcel goes back to the
        // pool and must not be read.
        Parcel parcel = transact(1, obtainParcel());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final Uri getUri() {
        Parcel parcel = transact(2, obtainParcel());
        Uri uri = ParcelUtils.readParcelable(parcel, Uri.CREATOR);
        parcel.recycle();
        return uri;
    }

    @Override
    public final double getScale() {
        Parcel parcel = transact(3, obtainParcel());
        double scale = parcel.readDouble();
        parcel.recycle();
        return scale;
    }

    @Override
    public final int getWidth() {
        Parcel parcel = transact(4, obtainParcel());
        int width = parcel.readInt();
        parcel.recycle();
        return width;
    }

    @Override
    public final int getHeight() {
        Parcel parcel = transact(5, obtainParcel());
        int height = parcel.readInt();
        parcel.recycle();
        return height;
    }
}
