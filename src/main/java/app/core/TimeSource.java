/*
 * Abstracts the clock and handler creation so time can be supplied; DEFAULT is one shared
 * SystemTimeSource instance.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public interface TimeSource {

  HandlerWrapper createHandler(Looper looper, Handler.Callback callback);

  long getCurrentMs();

  long getElapsedMs();

  long elapsedMillis();

  long wallClockMillis();

  long nanoTime();

  TimeSource DEFAULT = new SystemTimeSource();
}
