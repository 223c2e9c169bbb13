/*
 * Runs an owner's task one at a time: a run that finds the owner's running flag set returns at
 * once, an exception is reported with code 2023, and the flag is cleared afterwards.
 */
package app.core;

public final class OwnerTask implements Runnable {
  public final TaskOwner owner;

  public OwnerTask(TaskOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // skip if the owner's task is already running
    synchronized (TaskOwner.getLock(this.owner)) {
      if (TaskOwner.isRunning(this.owner)) {
        return;
      }
      TaskOwner.setRunning(this.owner, true);
    }
    // The task runs outside the lock, so other runs can check the flag without waiting for it to
    // finish.
    try {
      TaskOwner.runTask(this.owner);
    } catch (Exception e) {
      TaskOwner.getErrorReporter(this.owner).report(2023, -1L, e);
    }
    synchronized (TaskOwner.getLock(this.owner)) {
      TaskOwner.setRunning(this.owner, false);
    }
  }
}
