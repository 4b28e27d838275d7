/*
 * Resumes ChangeSignal.load after a suspension: it stores the result, flags the label, calls load
 * again with itself as the continuation, and wraps any outcome that is not a suspension in
 * WrappedResult.
 */
package unnamed;

public final class LoadContinuation extends BaseContinuation {
  public final ChangeSignal owner;
  public Object result;
  public int label;

  public LoadContinuation(ChangeSignal signal, BaseContinuation completion) {
    super(completion);
    this.owner = signal;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    int flags = this.label;
    // The sign bit is set while the lower bits of label keep the suspension point.
    this.label = flags | Integer.MIN_VALUE;
    Object outcome = this.owner.load(
            null,
            0,
            0L,
            this
    );

    // Suspended again, so the marker is passed up unchanged instead of being wrapped.
    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return outcome;
    }

    WrappedResult wrapped = new WrappedResult(outcome);

    return wrapped;
  }
}
