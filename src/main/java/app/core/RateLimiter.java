/*
 * Throttles a byte stream to about 1 MiB per second. Callers pass through in 8192-byte bursts and
 * sleep when a burst arrives before its interval has elapsed.
 */
package app.core;

public class RateLimiter {
    public static final Long UNIT_SIZE = 1024L;
    public static final Long MAX_BURST = 8192L;
    public long bytesSent = 0L;
    public long lastRefillNanos;
    public long nanosPerBlock;
    public int rateKbps = 1024;

    public RateLimiter() {
        this.lastRefillNanos = System.nanoTime();
        // With rateKbps 1024 this is 8192 * 10^9 / (1024 * 1024) = 7,812,500 ns per burst,
        // computed once here.
        this.nanosPerBlock = MAX_BURST * 1000000000L / (this.rateKbps * UNIT_SIZE);
    }

    public synchronized void consume(long bytes) {
        this.bytesSent += bytes;
        // Example: consume(20000) loops twice, waiting up to one interval each time, and leaves
        // 3616 bytes counted.
        while (this.bytesSent > MAX_BURST) {
            long now = System.nanoTime();
            long elapsed = now - this.lastRefillNanos;
            long remaining = this.nanosPerBlock - elapsed;
            long delay = 0L;
            if (remaining > 0L) {
                try {
                    Thread.sleep(remaining / 1000000L, (int)(remaining % 1000000L));
                }
                catch (InterruptedException interruptedException) {
                    // The interrupt flag is restored and the method returns with the count still
                    // above the burst size.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            this.bytesSent -= MAX_BURST;
            if (remaining > 0L) {
                delay = remaining;
            }
            this.lastRefillNanos = now + delay;
        }
    }
}
