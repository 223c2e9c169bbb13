/*
 * Binder interface whose one method turns three wrapped objects into an IBinder.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
    IBinder getBinder(ObjectWrapper objectWrapper0, ObjectWrapper objectWrapper1, ObjectWrapper objectWrapper2);
}
