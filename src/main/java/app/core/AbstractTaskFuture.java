package app.core;

/** Base of the futures that run their own task. */
public abstract class AbstractTaskFuture<V> extends TransformableFuture<V> {
}
