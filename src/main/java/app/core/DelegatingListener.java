package app.core;

/**
 * Notifies the host whenever an event is received.
 */
public class DelegatingListener implements Host.Callback {
  public final Host target;

  public DelegatingListener(Host target) {
    this.target = target;
  }

  /**
   * The event is ignored. Every event triggers notifyDone.
   */
  @Override public void onEvent(Event event) {
    target.notifyDone();
  }
}
