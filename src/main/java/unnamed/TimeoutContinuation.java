/*
 * Continuation frame for a suspending withTimeoutOrNull call on the outer scope. On resumption it
 * stores the result and marks the label, then re-enters that call with itself as the continuation.
 */
package unnamed;

public final class TimeoutContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final CoroutineDensityScope outer;

  public TimeoutContinuation(CoroutineDensityScope outer,
                             ContinuationImpl continuationimpl) {
    super(continuationimpl);
    this.outer = outer;
  }

  public final Object invokeSuspend(Object obj) {
    // Kept so the re-entered call can pick up the value it was suspended for.
    this.result = obj;
    // Sign bit marks the call as a resumption.
    this.label |= 0x80000000;
    // Passes this frame back so the call continues from its saved label rather than starting over.
    return this.outer.withTimeoutOrNull(0L, null, this);
  }
}
