/*
 * Resumes a SuspendingTask: invokeSuspend stores the resumed value, flags label and calls
 * owner.run again with this object as its state.
 */
package unnamed;

public final class SuspendingContinuation3 extends Continuation2 {
  public int label;
  public Object result;
  public final SuspendingTask owner;

  public SuspendingContinuation3(SuspendingTask owner, Continuation2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(this);
  }
}
