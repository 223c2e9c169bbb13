/*
 * Forwards execute and the shutdown and termination calls to a wrapped ExecutorService, while the
 * rest of its behaviour comes from ListeningExecutorBase.
 */
package app.core;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends ListeningExecutorBase {
	public final ExecutorService delegate;

	public DelegatingExecutorService(ExecutorService delegate) {
		// The delegate is checked before it is stored, since every forwarding method dereferences
		// it.
		Preconditions.checkNotNull(delegate);
		this.delegate = delegate;
	}

	/**
	 * The forwarding methods are final, so subclasses cannot change how calls reach the delegate.
	 */
	@Override
	public final boolean awaitTermination(long timeout, TimeUnit unit)
			throws InterruptedException {
		return delegate.awaitTermination(timeout, unit);
	}

	@Override
	public final void execute(Runnable command) {
		delegate.execute(command);
	}

	@Override
	public final boolean isShutdown() {
		return delegate.isShutdown();
	}

	@Override
	public final boolean isTerminated() {
		return delegate.isTerminated();
	}

	@Override
	public final void shutdown() {
		delegate.shutdown();
	}

	@Override
	public final List<Runnable> shutdownNow() {
		return delegate.shutdownNow();
	}
}
