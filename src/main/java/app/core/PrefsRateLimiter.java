package app.core;

import android.content.SharedPreferences;
import android.util.Pair;

/**
 * Counts events and rate limits.
 */
public final class PrefsRateLimiter {
  public final String startKey;
  public final String countKey;
  public final String valueKey;
  public final long windowMillis;
  public final PrefsStore store;

  public PrefsRateLimiter(PrefsStore store, String prefix, long windowMillis) {
    this.store = store;
    Checks.notNull(prefix);
    Checks.isTrue(windowMillis > 0);
    // All state lives under these three keys, so two limiters built with the same prefix share
    // counts and samples.
    this.startKey = prefix + ":start";
    this.countKey = prefix + ":count";
    this.valueKey = prefix + ":value";
    this.windowMillis = windowMillis;
  }

  /**
   * Offers one value using reservoir sampling.
   */
  public final void offer(String value, long key) {
    store.ensureInitialized();
    // The first use starts a window, so consume has a start time to measure from.
    if (getStartTime() == 0) {
      restart();
    }
    // A null value is stored as "", so it still counts and can be selected.
    if (value == null) {
      value = "";
    }

    long count = store.getPrefs().getLong(countKey, 0);
    // The first offer in a window is always kept.
    if (count <= 0) {
      SharedPreferences.Editor editor = store.getPrefs().edit();
      editor.putString(valueKey, value);
      editor.putLong(countKey, 1);
      editor.apply();
      return;
    }
    // Masking the sign bit gives a uniform value from 0 to Long.MAX_VALUE.
    long random = store.getUtils().getRandom().nextLong() & 0x7fffffffffffffffL;
    long newCount = count + 1;
    // This replaces with probability about 1/newCount, so each of n offers ends up kept with
    // probability about 1/n. For example, the third offer has newCount = 3 and replaces about one
    // time in three.
    boolean replace = random < Long.MAX_VALUE / newCount;

    SharedPreferences.Editor editor = store.getPrefs().edit();
    if (replace) {
      editor.putString(valueKey, value);
    }
    // The count grows on every offer, even when the stored value is kept.
    editor.putLong(countKey, newCount);
    editor.apply();
  }

  /** Immediately starts a new interval and sets the start timestamp. */
  public final void restart() {
    store.ensureInitialized();
    long now = store.getClock().now();

    SharedPreferences.Editor editor = store.getPrefs().edit();
    // Removing both keys makes the next window start empty, which the first-offer branch relies
    // on.
    editor.remove(countKey);
    editor.remove(valueKey);
    editor.putLong(startKey, now);
    editor.apply();
  }

  /**
   * Returns the last time that the rate limiter was started.
   */
  public final long getStartTime() {
    return store.getPrefs().getLong(startKey, 0);
  }

  /**
   * Returns null while the interval has not yet passed, or when more than twice the interval has
   * passed (the interval is then restarted). Otherwise restarts the interval and returns a Pair with
   * the selected value and the total amount offered during the previous interval, or {@link
   * PrefsStore#EMPTY} if there is no valid value.
   */
  public final Pair<String, Long> consume() {
    store.ensureInitialized();
    long elapsed = getStartTime();
    // When no window was ever started, elapsed stays 0, so after restarting this call returns null
    // below.
    if (elapsed == 0) {
      // Never run the rate limiter.
      restart();
    } else {
      // abs makes a clock that moved backwards count as elapsed time too.
      elapsed = Math.abs(elapsed - store.getClock().now());
    }

    if (elapsed < windowMillis) {
      return null;
    }

    // If more than twice the window has passed, throw out this value.
    if (elapsed > (windowMillis << 1)) {
      restart();
      return null;
    }

    // Both values are read before restart, because restart removes these keys.
    String value = store.getPrefs().getString(valueKey, null);
    long count = store.getPrefs().getLong(countKey, 0);

    // Once the window is valid, always start a new window.
    restart();

    // Check for validity of the value.
    if (value == null || count <= 0) {
      return PrefsStore.EMPTY;
    }

    return new Pair<>(value, count);
  }
}
