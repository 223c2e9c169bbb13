/*
 * Client-side binder proxy for the certificates interface named in the constructor.
 * checkCallerAllowed writes the caller info and the wrapper into a parcel, sends transaction 5,
 * and returns the boolean read from the reply, then recycles the reply.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzk;

public final class GoogleCertificatesApiProxy extends ProxyBase implements PermissionService {

    public GoogleCertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean checkCallerAllowed(zzk callerInfo, ObjectWrapper wrapper) throws RemoteException {
        Parcel data = obtainParcel();
        write(data, callerInfo);
        write(data, wrapper);
        Parcel reply = transact(5, data);
        boolean result = readBoolean(reply);
        reply.recycle();
        return result;
    }
}
