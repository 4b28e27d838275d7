/*
 * Continuation for a suspending TaskRunner call: it keeps locals saved across suspension and, when
 * resumed, hands itself back to the runner's execute.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
  // State kept across suspension points by the runner.
  public TaskRunner savedRunner;
  public ScopeState savedState;
  public boolean savedFlag;
  public Object result;
  public int label;
  public final TaskRunner parent;

  public SuspendingContinuation(TaskRunner runner, BaseContinuation continuation) {
    super(continuation);
    this.parent = runner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of label while keeping its lower bits, before control returns to execute.
    this.label |= Integer.MIN_VALUE;
    return this.parent.execute(false, this);
  }
}
