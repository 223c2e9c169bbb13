/*
 * Delivers a task failure to a FailureListener, casting the listener and the result's tag; a
 * mismatched type throws ClassCastException.
 */
package app.core;

public final class FailureNotifier implements EventAction {
  public final TaskResult result;
  public final Throwable error;

  public FailureNotifier(TaskResult result, Throwable error) {
    this.result = result;
    this.error = error;
  }

  @Override
  public final void invoke(Object listener) {
    ((FailureListener) listener).onFailure((LogTag) result.getTag(), result.getValue(), error);
  }
}
