/*
 * Base for data sources that report transfer events to listeners. A transfer runs notifyRelease
 * for initializing, setState for start, any number of notifyProgress calls, then notifyExit for
 * end, which clears the stored range.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Dispatches state events to listeners in insertion order; isNetwork is passed through to each
 * callback.
 */
public abstract class Observable implements DataSource {

  public final ArrayList<TransferListener> listeners;
  public final boolean isNetwork;

  public int listenerCount;
  public DataRange currentState;

  public Observable(boolean isNetwork) {
    this.isNetwork = isNetwork;
    listeners = new ArrayList<>(/* initialCapacity= */ 1);
  }

  @Override
  public final void addTransferListener(TransferListener listener) {
    // A listener already present by equals is ignored, so each one gets every callback once.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
      listenerCount++;
    }
  }

  /**
   * Iterates by listenerCount, which addTransferListener keeps equal to the list size.
   */
  public final void notifyRelease(DataRange dataSpec) {
    for (int i = 0; i < listenerCount; i++) {
      listeners.get(i).onTransferInitializing(this, dataSpec, isNetwork);
    }
  }

  public final void setState(DataRange dataSpec) {
    currentState = dataSpec;
    for (int i = 0; i < listenerCount; i++) {
      listeners.get(i).onTransferStart(this, dataSpec, isNetwork);
    }
  }

  public final void notifyExit() {
    // notifyExit and notifyProgress require setState first; with no current range, checkNotNull
    // throws before any listener is called.
    Preconditions.checkNotNull(currentState);
    DataRange dataSpec = currentState;
    for (int i = 0; i < listenerCount; i++) {
      listeners.get(i).onTransferEnd(this, dataSpec, isNetwork);
    }
    // Cleared so a second notifyExit without a new setState fails the null check.
    currentState = null;
  }

  public final void notifyProgress(int bytesTransferred) {
    Preconditions.checkNotNull(currentState);
    DataRange dataSpec = currentState;
    for (int i = 0; i < listenerCount; i++) {
      listeners.get(i).onBytesTransferred(this, dataSpec, isNetwork, bytesTransferred);
    }
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return Collections.emptyMap();
  }
}
