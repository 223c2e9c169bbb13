package app.core;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Futures that fail with a TimeoutException, and cancel their input, when it takes too long. */
public final class Timeouts {
    private Timeouts() {
    }

    /**
     * The timer is scheduled only after fire is hooked to input, and the result listener is added
     * only after the timer exists. An input already done sets result at once, and the listener
     * then runs at once and cancels the timer.
     */
    public static <V> TransformableFuture<V> withTimeout(ListenableFuture<V> input, long delay, TimeUnit unit,
            ScheduledExecutorService scheduler) {
        TransformableFuture<V> result = new TransformableFuture<>();
        // Runs when the input completes or the time is up, whichever comes first; the first wins.
        Runnable fire = () -> {
            // setFuture fails once a timeout has set result, so a late input changes nothing.
            if (input.isDone()) {
                result.setFuture(input);
            } else if (result.setException(new TimeoutException("Timed out after " + delay + " " + unit))) {
                // Only the run that won with the timeout cancels input, with interruption.
                input.cancel(true);
            }
        };
        input.addListener(fire, MoreExecutors.directExecutor());
        ScheduledFuture<?> timer = scheduler.schedule(fire, delay, unit);
        result.addListener(() -> {
            // Any end of result stops the timer without interrupting a fire in progress.
            timer.cancel(false);
            if (result.isCancelled()) {
                // A caller's cancel of result reaches input, without interruption.
                input.cancel(false);
            }
        }, MoreExecutors.directExecutor());
        return result;
    }
}
