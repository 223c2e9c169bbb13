package app.core;

import java.util.Set;

/**
 * Broadcasts the ad impression to the listeners only once.
 */
public final class ImpressionOnceListener extends Broadcaster<AdListener> {
  public boolean impressed = false;
  public ImpressionOnceListener(Set<Registration<AdListener>> listeners) {
    super(listeners);
  }

  /**
   * The flag is set only after broadcast returns, so a throwing broadcast lets a later call try
   * again.
   */
  public final synchronized void onAdImpression() {
    if (impressed) {
      return;
    }
    broadcast(AdListener::onAdImpression);
    impressed = true;
  }
}
