package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/** Starts a computation and returns the future of its result. */
public interface TaskSource<V> {
    ListenableFuture<V> call() throws Exception;
}
