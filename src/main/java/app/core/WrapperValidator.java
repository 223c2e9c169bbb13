/*
 * A binder interface that checks an ObjectWrapper and answers with a boolean.
 */
package app.core;

import android.os.IInterface;

public interface WrapperValidator extends IInterface {
    boolean isValid(ObjectWrapper objectWrapper);
}
