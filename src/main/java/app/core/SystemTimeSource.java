/*
 * Supplies time from the system clocks through one shared INSTANCE. Elapsed time comes from
 * SystemClock.elapsedRealtime, which counts deep sleep and ignores wall-clock changes, wall time
 * from System.currentTimeMillis, and nanoTime serves interval measures. getCurrentMs and
 * getElapsedMs forward to the wall and elapsed readings, and createHandler wraps a platform
 * Handler.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** An implementation of {@link TimeSource} backed by the system clocks. */
public class SystemTimeSource implements TimeSource {
  public static final SystemTimeSource INSTANCE = new SystemTimeSource();

  /** Returns the singleton instance of SystemTimeSource. */
  public static TimeSource getInstance() {
    return INSTANCE;
  }

  @Override
  public long elapsedMillis() {
    return SystemClock.elapsedRealtime();
  }

  @Override
  public long wallClockMillis() {
    return System.currentTimeMillis();
  }

  @Override
  public long nanoTime() {
    return System.nanoTime();
  }

  @Override
  public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
    return new HandlerMessenger(new Handler(looper, callback));
  }

  @Override
  public long getCurrentMs() {
    return wallClockMillis();
  }

  @Override
  public long getElapsedMs() {
    return elapsedMillis();
  }
}
