/*
 * Passes the result of a completed future to a callback, calling either onFailure or onSuccess.
 * run first asks for a stored failure through the fast path. Otherwise Futures.getDone fetches the
 * value; a not-yet-done or cancelled future makes it throw a RuntimeException, which is reported
 * as a failure.
 */
package app.core;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureCallbackRunner<V> implements Runnable {
  public final Future<V> future;
  public final FutureCallback<? super V> callback;

  public FutureCallbackRunner(Future<V> future, FutureCallback<? super V> callback) {
    this.future = future;
    this.callback = callback;
  }

  @Override
  public final void run() {
    if (future instanceof InternalFutureFailureAccess) {
      Throwable e = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future);
      if (e != null) {
        callback.onFailure(e);
        return;
      }
    }
    V value;
    try {
      value = Futures.getDone(future);
    } catch (ExecutionException e) {
      // The callback receives the underlying cause, not the ExecutionException wrapper.
      callback.onFailure(e.getCause());
      return;
    } catch (RuntimeException | Error e) {
      callback.onFailure(e);
      return;
    }
    // Placed outside the try, so an exception thrown by onSuccess propagates instead of reaching
    // onFailure.
    callback.onSuccess(value);
  }

  @Override
  public final String toString() {
    return MoreObjects.toStringHelper(this).addValue(callback).toString();
  }
}
