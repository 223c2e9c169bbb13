/*
 * Binder interface through which a single ResultData result is delivered.
 */
package app.core;

import android.os.IInterface;

public interface ResultListener extends IInterface {
    void onResult(ResultData result);
}
