// Stand-in for the Play services dynamic object handle (a binder that carries an object across the
// ad interfaces).
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /** Local side: a wrapper that holds an object in this process. */
    class Stub extends TransactionBinder implements ObjectWrapper {
        public final Object value;

        public Stub(Object value) {
            super(DESCRIPTOR);
            this.value = value;
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ObjectWrapper ? (ObjectWrapper) local : new Proxy(binder);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            return false;
        }
    }

    final class Proxy extends ProxyBase implements ObjectWrapper {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
