/*
 * A binder interface through which a CallbackResult is delivered to onResult.
 */
package app.core;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void onResult(CallbackResult result);
}
