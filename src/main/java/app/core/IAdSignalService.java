/*
 * Remote service interface; every call crosses a binder and may throw RemoteException. Its calls
 * take a wrapped object and a name with an int or boolean, and one call with no arguments returns
 * a level.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdSignalService extends IInterface
{
  ObjectWrapper getWrapped(ObjectWrapper wrapper, String name, int value) throws RemoteException;
  
  ObjectWrapper setWrapped(ObjectWrapper wrapper, String name, int value) throws RemoteException;
  
  int getFlag(ObjectWrapper wrapper, String name, boolean flag) throws RemoteException;
  
  int setFlag(ObjectWrapper wrapper, String name, boolean flag) throws RemoteException;
  
  int getLevel() throws RemoteException;
}
