// Stand-in for the Play services ads media content proxy: one transaction code per VideoAdBridge
// method, in the interface's order.
package app.core;

import android.os.IBinder;
import android.os.Parcel;

public final class MediaContentProxy extends ProxyBase implements VideoAdBridge {
    public MediaContentProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IMediaContent");
    }

    @Override
    public boolean hasVideoContent() {
        Parcel reply = transact(1, obtainParcel());
        boolean result = readBoolean(reply);
        reply.recycle();
        return result;
    }

    private float readFloat(int code) {
        Parcel reply = transact(code, obtainParcel());
        float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public float getAspectRatio() {
        return readFloat(2);
    }

    @Override
    public float getCurrentTime() {
        return readFloat(3);
    }

    @Override
    public float getDuration() {
        return readFloat(4);
    }

    @Override
    public VideoControllerBinder getVideoController() {
        Parcel reply = transact(5, obtainParcel());
        VideoControllerBinder controller = VideoControllerBinder.asInterface(reply.readStrongBinder());
        reply.recycle();
        return controller;
    }

    @Override
    public void setCallback(MediaContentListener callback) {
        Parcel data = obtainParcel();
        write(data, callback);
        transact(6, data).recycle();
    }

    @Override
    public void setWrapper(ObjectWrapper wrapper) {
        Parcel data = obtainParcel();
        write(data, wrapper);
        transact(7, data).recycle();
    }

    @Override
    public ObjectWrapper getWrapper() {
        Parcel reply = transact(8, obtainParcel());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
