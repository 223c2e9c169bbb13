/*
 * Binder interface for fetching an install-referrer Bundle. Stub is the serving side, asInterface
 * picks the local object or a Proxy, and Proxy writes each call into a parcel for the remote side.
 * Both sides send a Bundle as an int flag (1 present, 0 null) followed by the Bundle only when the
 * flag is 1.
 */
package app.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements InstallReferrerService {

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The serving side of the call that Proxy marshals: reads the request, writes the answer. */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only transaction 1 is served here, and every other code goes to the Binder default
            // handling.
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // The interface token checked here has to match the one the Proxy writes before its
            // arguments.
            data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // Reads the flag first, and reads a Bundle only when the flag is non-zero, which
            // mirrors the Proxy's encoding.
            Bundle result = getInstallReferrer(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            // The no-exception header comes before the result, and the Proxy's readException
            // consumes it before reading the flag.
            reply.writeNoException();
            if (result != null) {
                reply.writeInt(1);
                result.writeToParcel(reply, 0);
            } else {
                reply.writeInt(0);
            }
            return true;
        }

        public static InstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // When the binder lives in the same process, its local object is returned directly and
            // no parcels are used.
            IInterface local = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (local == null || !(local instanceof InstallReferrerService)) {
                // Every other binder gets a Proxy, including one whose local object is not an
                // InstallReferrerService.
                return new Proxy(iBinder);
            }
            return (InstallReferrerService) local;
        }

        private static class Proxy implements InstallReferrerService {

            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Bundle result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking call that waits for the reply.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
