/*
 * One-shot flag guarded by the object's monitor. trySignal sets the flag and wakes waiters, await
 * blocks until it is set, and takeReady reads and clears it.
 */
package app.core;

public final class Signal {
    public boolean ready;

    public synchronized void await() throws InterruptedException {
        // The loop re-checks the flag after each wake-up, so await returns only when ready is
        // true.
        while (!ready) {
            wait();
        }
    }

    public synchronized boolean takeReady() {
        boolean wasReady = ready;
        ready = false;
        return wasReady;
    }

    public synchronized boolean trySignal() {
        if (ready) {
            return false;
        }
        ready = true;
        notifyAll();
        return true;
    }
}
