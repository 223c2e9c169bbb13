/*
 * Binder interface with one remote call that asks whether the given caller is allowed, passing a
 * wrapped context.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzk;

public interface PermissionService extends IInterface {
    boolean checkCallerAllowed(zzk caller, ObjectWrapper appContext) throws RemoteException;
}
