/*
 * Unit tests for the app's future and executor helpers: chaining, catching and timing out
 * TransformableFuture, running RunnableTaskFuture and FutureCallbackRunner, forwarding through the
 * delegating executors, and Signal, UnsafeLocator and NamedThreadFactory. Most chains use a direct
 * executor, so derived futures complete on the thread that completes the source, and asserts can
 * follow set or setException without waiting. Real executors and timers are shut down in finally
 * blocks so their threads do not outlive a test.
 */
package app.core;

import static org.junit.Assert.*;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CollectionsFuturesTest {
    /**
     * With a direct executor, listeners run inline, so a transform is complete as soon as its
     * source is set.
     */
    private final Executor direct = MoreExecutors.directExecutor();

    /**
     * Returns null when the future succeeds and the unwrapped cause when it fails.
     * CancellationException and InterruptedException are not caught and reach the caller.
     */
    private static Throwable cause(Future<?> future) throws InterruptedException {
        try {
            future.get();
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void transformChainsCatchAndTimeOut() throws Exception {
        TransformableFuture<Integer> source = new TransformableFuture<>();
        TransformableFuture<String> sync = source.transform(n -> "n" + n, direct);
        TransformableFuture<String> async = source.transformAsync(n -> Futures.immediateFuture("a" + n), direct);
        source.set(4);
        assertEquals("n4", sync.get());
        assertEquals("a4", async.get());

        TransformableFuture<Integer> failing = new TransformableFuture<>();
        // The casts choose between the Function and AsyncFunction overloads, since a bare lambda
        // would match both.
        TransformableFuture<Integer> caught = failing.catching(IOException.class, (Function<IOException, Integer>) e -> -1, direct);
        TransformableFuture<Integer> caughtAsync = failing.catching(IOException.class, (AsyncFunction<IOException, Integer>) e -> Futures.immediateFuture(-2), direct);
        // Only a failure of the named type is caught. The IOException therefore reaches notCaught
        // unchanged, just as it passes through a plain transform.
        TransformableFuture<Integer> notCaught = failing.catching(IllegalStateException.class, (Function<IllegalStateException, Integer>) e -> -3, direct);
        TransformableFuture<Integer> passedOn = failing.transform(n -> n + 1, direct);
        failing.setException(new IOException("io"));
        assertEquals(Integer.valueOf(-1), caught.get());
        assertEquals(Integer.valueOf(-2), caughtAsync.get());
        assertTrue(cause(notCaught) instanceof IOException);
        assertTrue(cause(passedOn) instanceof IOException);

        TransformableFuture<Integer> upstream = new TransformableFuture<>();
        // Cancelling a derived future is expected to cancel its source too.
        upstream.transform(n -> n, direct).cancel(false);
        assertTrue(upstream.isCancelled());

        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        try {
            TransformableFuture<Integer> slow = new TransformableFuture<>();
            // The source never completes. After 20 ms the timed future fails with
            // TimeoutException, and the source is cancelled, so get throws CancellationException
            // instead of waiting the full 5 s.
            TransformableFuture<Integer> timed = slow.timeout(20, TimeUnit.MILLISECONDS, timer);
            assertTrue(cause(timed) instanceof TimeoutException);
            try {
                slow.get(5, TimeUnit.SECONDS);
                fail();
            } catch (CancellationException expected) { }
            TransformableFuture<Integer> quick = new TransformableFuture<>();
            TransformableFuture<Integer> inTime = quick.timeout(10, TimeUnit.SECONDS, timer);
            quick.set(7);
            assertEquals(Integer.valueOf(7), inTime.get());
        } finally {
            timer.shutdownNow();
        }
    }

    @Test
    public void taskFuturesRunOnceAndReportToCallbacks() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        // run() is called twice, but the callable runs once: the result stays 1 and the counter
        // moves only once.
        RunnableTaskFuture<Integer> callable = RunnableTaskFuture.fromCallable(runs::incrementAndGet);
        callable.run();
        callable.run();
        assertEquals(Integer.valueOf(1), callable.get());
        RunnableTaskFuture<String> runnable = RunnableTaskFuture.fromRunnable(runs::incrementAndGet, "done");
        runnable.run();
        assertEquals("done", runnable.get());
        assertEquals(2, runs.get());
        // The task returns a future, and get yields that inner future's value.
        RunnableTaskFuture<String> async = new RunnableTaskFuture<String>(() -> Futures.immediateFuture("async"));
        async.run();
        assertEquals("async", async.get());
        RunnableTaskFuture<Integer> cancelled = RunnableTaskFuture.fromCallable(runs::incrementAndGet);
        // Cancelled before running, the task's body never executes, so the counter stays at 2.
        cancelled.cancel(true);
        cancelled.run();
        assertEquals(2, runs.get());

        String[] seen = new String[2];
        // seen[0] holds the last success value and seen[1] the simple class name of the last
        // failure.
        FutureCallback<Object> callback = new FutureCallback<Object>() {
            @Override public void onSuccess(Object result) { seen[0] = String.valueOf(result); }
            @Override public void onFailure(Throwable t) { seen[1] = t.getClass().getSimpleName(); }
        };
        new FutureCallbackRunner<>(callable, callback).run();
        RunnableTaskFuture<Integer> failed = RunnableTaskFuture.fromCallable(() -> {
            throw new IOException();
        });
        failed.run();
        new FutureCallbackRunner<>(failed, callback).run();
        assertEquals("1", seen[0]);
        assertEquals("IOException", seen[1]);
        // A cancelled future is reported through onFailure as a CancellationException.
        new FutureCallbackRunner<>(cancelled, callback).run();
        assertEquals("CancellationException", seen[1]);

        TransformableFuture<String> later = new TransformableFuture<>();
        // The interrupt flag is set first. getUninterruptibly still waits for the value, then
        // leaves the flag set. Thread.interrupted() checks it and clears it, so it does not leak
        // into later tests.
        Thread.currentThread().interrupt();
        new Thread(() -> later.set("v")).start();
        assertEquals("v", FutureUtil.getUninterruptibly(later));
        assertTrue(Thread.interrupted());
    }

    @Test
    public void delegatingExecutorsForwardRunAndCancel() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        DelegatingExecutorService service = new DelegatingExecutorService(pool);
        Future<String> submitted = service.submit(() -> "ran");
        // Submissions through the wrapper come back as TaskFuture, and shutdown is forwarded to
        // the wrapped pool.
        assertTrue(submitted instanceof TaskFuture);
        assertEquals("ran", submitted.get());
        service.shutdown();
        assertTrue(pool.isShutdown());
        assertTrue(service.awaitTermination(5, TimeUnit.SECONDS));

        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);
        DelegatingScheduledExecutor executor = new DelegatingScheduledExecutor(scheduler);
        try {
            ScheduledFuture<String> once = executor.schedule(() -> "later", 10, TimeUnit.MILLISECONDS);
            assertEquals("later", once.get());
            CountDownLatch ticks = new CountDownLatch(3);
            CountDownLatch delays = new CountDownLatch(3);
            // Each periodic task must tick three times within the five seconds. cancel then
            // returns true because a periodic task never completes on its own.
            ScheduledFuture<?> rate = executor.scheduleAtFixedRate(ticks::countDown, 0, 5, TimeUnit.MILLISECONDS);
            ScheduledFuture<?> delay = executor.scheduleWithFixedDelay(delays::countDown, 0, 5, TimeUnit.MILLISECONDS);
            assertTrue(ticks.await(5, TimeUnit.SECONDS));
            assertTrue(delays.await(5, TimeUnit.SECONDS));
            assertTrue(rate.cancel(false));
            assertTrue(delay.cancel(false));
            assertTrue(rate.isCancelled());
            // The body would fail the test if it ever ran. After cancel, get throws
            // CancellationException.
            ScheduledFuture<?> pending = executor.schedule(() -> fail(), 1, TimeUnit.HOURS);
            assertTrue(pending.getDelay(TimeUnit.MINUTES) > 50);
            assertTrue(pending.cancel(false));
            try {
                pending.get();
                fail();
            } catch (CancellationException expected) { }
            // A periodic task stops at its first exception, and its future fails with that
            // exception as the cause.
            ScheduledFuture<?> throwing = executor.scheduleAtFixedRate(() -> {
                throw new IllegalStateException("tick");
            }, 0, 5, TimeUnit.MILLISECONDS);
            assertTrue(cause(throwing) instanceof IllegalStateException);
        } finally {
            // shutdownNow is forwarded, so the wrapped scheduler ends up shut down.
            executor.shutdownNow();
        }
        assertTrue(scheduler.isShutdown());
    }

    @Test
    public void signalLocatorAndThreadNames() throws Exception {
        // takeReady reports a delivered signal once. trySignal succeeds only while no signal is
        // pending. The waiter blocked in await must be released within five seconds.
        Signal signal = new Signal();
        assertFalse(signal.takeReady());
        Thread waiter = new Thread(() -> {
            try {
                signal.await();
            } catch (InterruptedException ignored) {
            }
        });
        waiter.start();
        assertTrue(signal.trySignal());
        assertFalse(signal.trySignal());
        waiter.join(5000);
        assertFalse(waiter.isAlive());
        assertTrue(signal.takeReady());
        assertFalse(signal.takeReady());

        // run() hands back the sun.misc.Unsafe instance itself.
        assertEquals("sun.misc.Unsafe", new UnsafeLocator().run().getClass().getName());
        // Threads get exactly the given name with no suffix, and a null name is refused with a
        // NullPointerException carrying this message.
        assertEquals("worker", new NamedThreadFactory("worker").newThread(() -> { }).getName());
        try {
            new NamedThreadFactory(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Name must not be null", e.getMessage());
        }
    }
}
