// Stand-in for the Play services client's binder proxy base: marshals a call into a Parcel that
// starts with the interface token and transacts it on the remote IBinder.
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class ProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public ProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel obtainData() {
        return obtainParcel();
    }

    /** Transacts and returns the reply after its exception header; the caller recycles it. */
    public final Parcel transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            // The interfaces these proxies implement don't declare RemoteException, so it passes
            // through unchanged but undeclared.
            throw ProxyBase.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
        }
    }

    public final Parcel transactAndReadException(int code, Parcel data) {
        return transact(code, data);
    }

    public final void transactOneway(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw ProxyBase.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
        }
    }

    public static void write(Parcel parcel, Parcelable value) {
        ParcelUtils.writeParcelable(parcel, value);
    }

    public static void write(Parcel parcel, IInterface value) {
        ParcelUtils.writeInterface(parcel, value);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
