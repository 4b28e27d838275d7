/*
 * Resumes a suspended SuspendingExecutor.execute call: invokeSuspend stores the delivered result,
 * sets the sign bit of label, and re-enters execute with this continuation, whose result and label
 * fields carry that state.
 */
package unnamed;

public final class SuspendingCoroutine extends ContinuationStep {
   public Object result;
   public int label;
   public final SuspendingExecutor executor;

   public SuspendingCoroutine(SuspendingExecutor executor, ContinuationStep completion) {
      super(completion);
      this.executor = executor;
   }

   @Override
   public final Object invokeSuspend(Object result) throws CoroutineFailure, CoroutineAbort {
      this.result = result;
      int currentLabel = this.label;
      // Sign bit marks the state machine as resumed.
      int resumedFlag = -2147483648;
      int newLabel = currentLabel | resumedFlag;
      this.label = newLabel;
      return this.executor.execute(this);
   }
}
