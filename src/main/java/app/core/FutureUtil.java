package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Static utility methods pertaining to Future instances.
 */
public final class FutureUtil {

  /**
   * Calls {@code Future.get()} until it returns without being interrupted, then restores the
   * thread's interrupt flag if an interruption happened.
   *
   * @param future to call get on
   * @return get result
   * @throws ExecutionException the computation threw an exception
   */
  public static <V> V getUninterruptibly(Future<V> future)
      throws ExecutionException {
    boolean interrupted = false;
    try {
      // Retries after each interrupt and restores the flag only in finally. Restoring it inside
      // the loop would make get throw again at once, so the loop would never end.
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      // Also runs when get throws ExecutionException or CancellationException, so the interrupt is
      // never lost.
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }
}
