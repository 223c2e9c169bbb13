package app.core;

import com.google.common.base.Function;

/**
 * A Step that applies a function to the result from previous step and sets the
 * result of the returned Step to the output.
 */
public final class FunctionStep<I, O> extends TransformStep {
  public FunctionStep(TaskFuture<? extends I> previous, Function<? super I, ? extends O> function) {
    super(previous, function);
  }

  @Override
  public final Object applyFunction(Object function, Object sourceResult) {
    // Casts back to Function the object given to the superclass constructor; the value apply
    // returns becomes this step's result.
    return ((Function) function).apply(sourceResult);
  }

  @Override
  public final void setResultValue(Object result) {
    set(result);
  }
}
